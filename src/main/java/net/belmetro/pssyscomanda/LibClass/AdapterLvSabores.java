/*
 * Shows each Sabor in a list row by writing its name into one text view. getView takes the element
 * for the position and fills a newly inflated row.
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

public class AdapterLvSabores extends ArrayAdapter {

    private final int resourceId;
    private final LayoutInflater inflater;

    public AdapterLvSabores(Context context, int resourceId, List<Sabor> sabores) {
        super(context, resourceId, sabores);
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        Sabor sabor = (Sabor) getItem(pos);

        // A new row is inflated on every call and the recycled view is ignored, so each row starts
        // from the layout's defaults.
        View mView = inflater.inflate(resourceId, viewGroup, false);

        TextView txtNome = (TextView) mView.findViewById(R.id.txtSabor);
        txtNome.setText(sabor.getSabNome());

        return mView;
    }

}
