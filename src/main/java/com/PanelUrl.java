/*
 * Holds one public, reassignable static base URL for panel API requests.
 */
package com;

public class PanelUrl {
    /**
     * Ends with a slash, so relative paths append directly.
     */
    public static String _panelURL = "https://panel.example/app/api/";
}
