/*
 * Shows a list of Sabor entries in rows built from the supplied layout, writing each entry's name
 * into the txtSaborSelecionado view.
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

public class AdapterLvSelecionados extends ArrayAdapter{

    private final int resourceId;
    private final LayoutInflater inflater;

    public AdapterLvSelecionados(Context context, int resourceId, List<Sabor> selecionados) {
        super(context, resourceId, selecionados);
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        Sabor sabor = (Sabor) getItem(pos);

        // Inflates a fresh row per call and ignores the passed view; nothing from a previous row
        // is reused.
        View mView = inflater.inflate(resourceId, viewGroup, false);

        TextView txtNomeSaborSelecionado = (TextView) mView.findViewById(R.id.txtSaborSelecionado);
        txtNomeSaborSelecionado.setText(sabor.getSabNome());

        return mView;
    }
}
