/*
 * Renders each Comanda as a list row with its table number, opening date and time, customer name
 * and total value. getView reads the element at a position, reformats the stored opening timestamp
 * for display, and substitutes fixed text when the name is missing or the date cannot be parsed.
 */
package net.belmetro.pssyscomanda.LibClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.belmetro.pssyscomanda.R;

public class AdapterLvComandas extends ArrayAdapter {

    private final int resourceId;
    private final LayoutInflater inflater;

    public AdapterLvComandas(Context context, int resourceId, List<Comanda> comanda) {
        super(context, resourceId, comanda);
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        Comanda comanda = (Comanda) getItem(pos);

        // A fresh row is inflated each time, ignoring the recycled view, so earlier text never
        // carries over.
        View mView = inflater.inflate(resourceId, viewGroup, false);

        TextView txtMesa = (TextView) mView.findViewById(R.id.txtNumMesaLvComandasAbertas);
        TextView txtDtAbe = (TextView) mView.findViewById(R.id.txtDtAbeLvComandasAbertas);
        TextView txtNome = (TextView) mView.findViewById(R.id.txtNomeLvComandasAbertas);
        TextView txtValor = (TextView) mView.findViewById(R.id.txtValorLvComandasAbertas);

        txtMesa.setText("Mesa nº: " + String.valueOf(comanda.getComMesa()));
        // The stored value may use 'T' between date and time; it is swapped for a space so this
        // pattern can parse it, then the date is printed again as dd/MM/yyyy HH:mm:ss.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dtTmp = comanda.getComDataAbe().replace('T', ' ');
        Date date;
        try{
            date = dateFormat.parse(dtTmp);
            dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            txtDtAbe.setText(dateFormat.format(date));
        }catch (ParseException e){
            txtDtAbe.setText("ERRO");
        }
        // A null name shows "SEM NOME"; any other name is upper-cased.
        if(comanda.getComNome() == null)
            txtNome.setText("SEM NOME");
        else
            txtNome.setText(comanda.getComNome().toUpperCase());
        txtValor.setText("Valor: " + Util.getCurrencyValue(comanda.getComValor()));

        return mView;
    }
}
