package net.belmetro.pssyscomanda.LibClass;

import android.net.Uri;

/**
 * Reads the text of the configuration QR code: the API base URL with the company key as the query
 * parameter emp, e.g. http://127.0.0.1:5100/api/?emp=1.
 */
public class QrCode {

    private String url;
    private int empKey;

    public void parseUrl(String text) {
        Uri uri = Uri.parse(text.trim());
        String emp = uri.getQueryParameter("emp");
        // No emp in the code leaves the key at 0, the "not configured" value.
        empKey = (emp != null) ? Integer.parseInt(emp) : 0;
        url = uri.buildUpon().clearQuery().fragment(null).build().toString();
        // Retrofit requires the base URL to end in '/'.
        if (!url.endsWith("/")) {
            url += "/";
        }
    }

    public String getUrl() {
        return url;
    }

    public int getEmpKey() {
        return empKey;
    }
}
