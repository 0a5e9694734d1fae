/*
 * Renders each Empresa for a spinner as a row holding its name and its numeric key. getView reads
 * the element for the position and fills a newly inflated row.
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

public class AdapterSpnEmpresa extends ArrayAdapter {

    private final int resourceId;
    private final LayoutInflater inflater;

    public AdapterSpnEmpresa(Context context, int resourceId, List<Empresa> empresa){
        super(context, resourceId, empresa);
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Only getView is overridden here, so the drop-down list uses ArrayAdapter's own drop-down
     * rendering rather than this two-field row.
     */
    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        Empresa empresa = (Empresa) getItem(pos);

        View mView = inflater.inflate(resourceId, viewGroup, false);

        TextView txtNome = (TextView) mView.findViewById(R.id.txtSpinNomeEmpresa);
        TextView txtKey = (TextView) mView.findViewById(R.id.txtSpinIdEmpresa);

        txtNome.setText(empresa.getEmpNome());
        // The key is turned into text and placed in its own view next to the name.
        txtKey.setText(String.valueOf(empresa.getEmpKey()));

        return mView;
    }
}
