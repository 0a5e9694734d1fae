package net.belmetro.pssyscomanda.LibClass;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    public String parseDtWeb(String dt) {
        String dtFinal = "";
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Every 'T' becomes a space, so yyyy-MM-ddTHH:mm:ss fits the pattern above; parse ignores
        // trailing text such as fractional seconds. Text that does not fit is returned as is, after
        // that replacement.
        dt = dt.replace('T', ' ');
        try {
            Date data = fmt.parse(dt);
            SimpleDateFormat fmt2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            dtFinal = fmt2.format(data);
        } catch (ParseException e) {
            dtFinal = dt;
        }

        return dtFinal;
    }

    public static String getCurrencyValue(float value){
        // Symbol and separators follow the default locale.
        NumberFormat nf = NumberFormat.getCurrencyInstance();
        return nf.format(value);
    }

    public static String getDecimalValue(float value, int decimal){
        NumberFormat nf = NumberFormat.getNumberInstance();
        // Min and max are equal, so 2.5f with decimal 2 gives 2.50, with the default locale's
        // separator.
        nf.setMinimumFractionDigits(decimal);
        nf.setMaximumFractionDigits(decimal);
        return nf.format(value);
    }
}
