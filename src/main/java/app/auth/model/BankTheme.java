/*
 * Serializable bag of public fields for a bank's theme: identifiers, a modification time, a name,
 * five Integer values named for button and element states, and two raw image byte arrays.
 */
package app.auth.model;

import java.io.Serializable;
import java.util.Date;

public class BankTheme implements Serializable {

    public Long id;
    public Long bankId;
    public Date lastModified;
    public String name;

    public Integer buttonEnabled;
    public Integer buttonPressed;
    public Integer elementActive;
    public Integer elementInactive;
    public Integer textOnBackgroundImage;

    public byte[] backgroundImage;
    public byte[] bankLogo;
}
