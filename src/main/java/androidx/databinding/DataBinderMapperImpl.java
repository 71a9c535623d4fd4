package androidx.databinding;

/**
 * The app-wide mapper DataBindingUtil creates: the app module's mapper and, through its dependencies, the base
 * adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.landavia.planetmobile.android.DataBinderMapperImpl());
    }
}
