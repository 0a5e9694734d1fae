/*
 * Renders each ComandaItem as a list row showing its time, product name, unit price, quantity and
 * subtotal. The list handed to the constructor backs the adapter, and getView reads one element
 * per position and formats its money and quantity values through Util.
 */
package net.belmetro.pssyscomanda.LibClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.belmetro.pssyscomanda.R;

public class AdapterLvComandaItens extends ArrayAdapter {

    private final int resourceId;
    private final LayoutInflater inflater;

    public AdapterLvComandaItens(Context context, int resourceId, List<ComandaItem> comanda) {
        super(context, resourceId, comanda);
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ComandaItem ci = (ComandaItem) getItem(pos);

        // A new row is inflated on every call and the recycled view argument is ignored, so
        // nothing set on an earlier row can leak into this one.
        View mView = inflater.inflate(resourceId, viewGroup, false);

        TextView txtHrLvItemComanda = (TextView) mView.findViewById(R.id.txtHrLvItemComanda);
        TextView txtProdutoLvItemComanda = (TextView) mView.findViewById(R.id.txtProdutoLvItemComanda);
        TextView txtVlUnitLvItemComanda = (TextView) mView.findViewById(R.id.txtVlUnitLvItemComanda);
        TextView txtQtdeLvItemComanda = (TextView) mView.findViewById(R.id.txtQtdLvItemComanda);
        TextView txtVlSubToLvItemComanda = (TextView) mView.findViewById(R.id.txtVlSubTotLvItemComanda);

        // Takes characters 11 to 15 of the stored timestamp; for text laid out as yyyy-MM-dd
        // HH:mm:ss that is the HH:mm part. A string shorter than 16 characters makes substring
        // throw.
        txtHrLvItemComanda.setText(ci.getComIteDataCad().substring(11,16));
        // When the product name is null the text view keeps whatever text the inflated layout
        // gives it.
        if(ci.getProduto().getProNomeEcf() != null)
        txtProdutoLvItemComanda.setText(ci.getProduto().getProNomeEcf());
        txtVlUnitLvItemComanda.setText("Val.Unit.: " + Util.getCurrencyValue(ci.getComIteValorUnitario()));
        txtQtdeLvItemComanda.setText("Qtd: " + Util.getDecimalValue(ci.getComIteQtd(),0));
        // Subtotal is (unit price minus unit discount) times quantity, e.g. (10.00 - 1.50) * 2 =
        // 17.00.
        txtVlSubToLvItemComanda.setText("Sub-Total: " + Util.getCurrencyValue((ci.getComIteValorUnitario() - ci.getComIteDescontoUnitario()) * ci.getComIteQtd()));

        return mView;
    }
}
