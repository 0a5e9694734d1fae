/*
 * Lists ModoPreparo entries as CheckedTextView rows labelled with each entry's name, pre-checking
 * those marked as the default. getView reads the element for the position and fills a newly
 * inflated row.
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

public class AdapterLvModoPreparo extends ArrayAdapter {

    private final int resourceId;
    private final LayoutInflater inflater;

    public AdapterLvModoPreparo(Context context, int resourceId, List<ModoPreparo> preparo){
        super(context, resourceId, preparo);
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ModoPreparo preparo = (ModoPreparo) getItem(pos);

        View mView = inflater.inflate(resourceId, viewGroup, false);

        CheckedTextView ctvModoPreparo = (CheckedTextView) mView.findViewById(R.id.ctvModoPreparo);

        ctvModoPreparo.setText(preparo.getNome());
        // Only a padrao value of exactly 1 checks the row; 0 or any other value leaves it as
        // inflated. Because the row is new each call, no check state carries over from a reused
        // view.
        if(preparo.getPadrao() == 1)
            ctvModoPreparo.setChecked(true);

        return mView;
    }

}
