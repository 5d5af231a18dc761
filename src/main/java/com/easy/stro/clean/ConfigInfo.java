/*
 * Plain data holder of six strings for one configured entry, with no behaviour or defaults.
 */
package com.easy.stro.clean;

public final class ConfigInfo {
    public String packageName;

    public String actionUrl;

    public String actionLabel;

    public String iconUrl;
    public String title;
    public String summary;
}
