package terminal.availability;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A named location given by latitude and longitude.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Location {

  /**
   * No equals or hashCode, so instances compare by identity.
   */
  public String name;

  public BigDecimal lat;

  public BigDecimal lng;
}
