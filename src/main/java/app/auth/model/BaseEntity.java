/*
 * Serializable base with public id and last-modified fields and no behavior.
 */
package app.auth.model;

import java.io.Serializable;
import java.util.Date;

public class BaseEntity implements Serializable {

    public Date lastModified;
    public Long id;
}
