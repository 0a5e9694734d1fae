/*
 * Renders each Item as a row with description, quantity, line value and up to four optional
 * details: observation, flavours, ingredients to remove and preparation mode. getView reads the
 * element for the position and fills a new row. It writes text for each optional detail that is
 * present and hides the view of any that is null, so absent details take no space.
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

public class AdapterLvItens extends ArrayAdapter {

    private final int resourceId;
    private final LayoutInflater inflater;

    public AdapterLvItens(Context context, int resourceId, List<Item> produto){
        super(context, resourceId, produto);
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        Item item = (Item) getItem(pos);

        // Always a newly inflated row, so views hidden with GONE for one item never stay hidden
        // for the next.
        View mView = inflater.inflate(resourceId, viewGroup, false);

        TextView txtProdutoLocal = (TextView) mView.findViewById(R.id.txtProdutoLocal);
        TextView txtQtdLocal = (TextView) mView.findViewById(R.id.txtQtdadeLocal);
        TextView txtVlLocal = (TextView) mView.findViewById(R.id.txtVlLocal);
        TextView txtObsLocal = (TextView) mView.findViewById(R.id.txtObsLocal);
        TextView txtModoPreparoLocal = (TextView) mView.findViewById(R.id.txtModoPreparoLocal);
        TextView txtIngredienteLocal = (TextView) mView.findViewById(R.id.txtIngredienteLocal);
        TextView txtSaborLocal = (TextView) mView.findViewById(R.id.txtSaborLocal);

        txtProdutoLocal.setText(item.getDescricao());
        txtQtdLocal.setText("Qtd: " + Util.getDecimalValue(item.getQtProduto(),0));
        // Line value is quantity times unit price, e.g. 3 * 4.50 = 13.50, formatted as currency.
        txtVlLocal.setText(Util.getCurrencyValue(item.getQtProduto() * item.getVlUnitario()));
        // Each optional detail follows the same rule: text with a label when non-null, otherwise
        // View.GONE so the row collapses around it.
        if(item.getObservacao() != null){
            txtObsLocal.setText("OBSERVAÇÃO: " + item.getObservacao());
        }else{
            mView.findViewById(R.id.txtObsLocal).setVisibility(View.GONE);
        }
        // The null test is on getSabores, but the text shown comes from getSaboresLista.
        if(item.getSabores() != null){
            txtSaborLocal.setText(item.getSaboresLista());
        }else{
            mView.findViewById(R.id.txtSaborLocal).setVisibility(View.GONE);
        }
        if(item.getIngredientes() != null){
            txtIngredienteLocal.setText("RETIRAR: " + item.getIngredientes());
        }else{
            mView.findViewById(R.id.txtIngredienteLocal).setVisibility(View.GONE);
        }
        if(item.getModoPreparo() != null){
            txtModoPreparoLocal.setText("MODO PREPARO: " + item.getModoPreparo());
        }else{
            mView.findViewById(R.id.txtModoPreparoLocal).setVisibility(View.GONE);
        }

        return mView;
    }
}
