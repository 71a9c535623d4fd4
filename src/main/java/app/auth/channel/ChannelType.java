/*
 * Lists six channel constants as bare names, carrying no data or behavior.
 */
package app.auth.channel;

public enum ChannelType {
    WWW_MANUAL, WWW_RULES, MOBILE_MANUAL, MOBILE_RULES, BLIK_RULES, HUB_BLIK_RULES
}
