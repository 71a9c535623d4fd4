/*
 * Enumerates the four outcomes a verification can end with: success, cancel, error or block.
 */
package app.auth;

public enum VerificationResult {
    
    SUCCESS,
    
    CANCEL,
    
    ERROR,
    
    BLOCK
    
}
