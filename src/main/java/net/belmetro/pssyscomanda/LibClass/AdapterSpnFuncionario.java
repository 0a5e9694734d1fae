/*
 * Renders each Funcionario for a spinner as a row with a "Garçom: " label before the nickname and
 * the numeric key in a second view. getView reads the element for the position and fills a newly
 * inflated row.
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

public class AdapterSpnFuncionario extends ArrayAdapter {

    private final int resourceId;
    private final LayoutInflater inflater;

    public AdapterSpnFuncionario(Context context, int resourceId, List<Funcionario> funcionario) {
        super(context, resourceId, funcionario);
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Only the closed spinner view is customised; drop-down rows fall back to ArrayAdapter's own
     * drop-down rendering.
     */
    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        Funcionario funcionario = (Funcionario) getItem(pos);

        View mView = inflater.inflate(resourceId, viewGroup, false);

        TextView txtNome = (TextView) mView.findViewById(R.id.txtSpinNomeFuncionario);
        TextView txtKey = (TextView) mView.findViewById(R.id.txtSpinIdFuncionario);

        txtNome.setText("Garçom: " + funcionario.getFunApelido());
        // The key is written as text in its own view, next to the labelled nickname.
        txtKey.setText(String.valueOf(funcionario.getFunKey()));

        return mView;
    }

}
