/*
 * Shows each Grupo in a list row by writing its name into one text view. getView looks up the
 * element for the position and fills a newly inflated row.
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

public class AdapterLvGrupo extends ArrayAdapter {

    private final int resourceId;
    private final LayoutInflater inflater;

    public AdapterLvGrupo(Context context, int resourceId, List<Grupo> grupo) {
        super(context, resourceId, grupo);
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        Grupo grupo = (Grupo) getItem(pos);

        // Inflates a new row on every call and does not reuse the passed view, so each row starts
        // from the layout's defaults.
        View mView = inflater.inflate(resourceId, viewGroup, false);

        TextView txtNomeGrupo = (TextView) mView.findViewById(R.id.txtGrupo);

        txtNomeGrupo.setText(grupo.getGruNome());

        return mView;
    }
}
