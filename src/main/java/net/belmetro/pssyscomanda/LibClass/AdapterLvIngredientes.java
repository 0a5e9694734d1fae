/*
 * Lists a product's composition entries as CheckedTextView rows, each labelled with the entry's
 * name. getView reads the element for the position and fills a newly inflated row.
 */
package net.belmetro.pssyscomanda.LibClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.List;

import net.belmetro.pssyscomanda.R;

public class AdapterLvIngredientes extends ArrayAdapter {

    private final int resourceId;
    private final LayoutInflater inflater;

    public AdapterLvIngredientes(Context context, int resourceId, List<ProdutoComposicao> produto){
        super(context, resourceId, produto);
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ProdutoComposicao produto = (ProdutoComposicao) getItem(pos);

        View mView = inflater.inflate(resourceId, viewGroup, false);

        // Only the label is set; the checked state is left as the freshly inflated layout defines
        // it, and since the view is never reused no earlier check state remains.
        CheckedTextView ctvIngredientes = (CheckedTextView) mView.findViewById(R.id.ctvIngredientes);
        ctvIngredientes.setText(produto.getProComNome());

        return mView;
    }

}
