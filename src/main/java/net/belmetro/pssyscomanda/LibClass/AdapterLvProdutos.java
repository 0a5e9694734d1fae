/*
 * Renders each ViewProduto as a row with an image, an upper-cased name and its price. getView
 * reads the element for the position, decodes the stored image through Imagem when one exists, and
 * fills a newly inflated row.
 */
package net.belmetro.pssyscomanda.LibClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.belmetro.pssyscomanda.R;

public class AdapterLvProdutos extends ArrayAdapter {

    private final int resourceId;
    private final LayoutInflater inflater;

    public AdapterLvProdutos(Context context, int resourceId, List<ViewProduto> produto){
        super(context, resourceId, produto);
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewProduto produto = (ViewProduto) getItem(pos);

        View mView = inflater.inflate(resourceId, viewGroup, false);

        ImageView img = (ImageView) mView.findViewById(R.id.imgProduto);
        TextView txtNome = (TextView) mView.findViewById(R.id.txtNomeProduto);
        TextView txtValor = (TextView) mView.findViewById(R.id.txtVlProduto);

        // A new Imagem decodes the stored image on every call, so scrolling back to a row decodes
        // it again.
        if(produto.getProdutoImagem() != null){
            img.setImageBitmap(new Imagem().getImagem(produto.getProdutoImagem()));
        }else{
            // A product with no image gets an explicit null bitmap, clearing the image view.
            img.setImageBitmap(null);
        }
        // The name is upper-cased for display; a null name would throw here.
        txtNome.setText(produto.getProdutoNomeEcf().toUpperCase());
        txtValor.setText(Util.getCurrencyValue(produto.getProdutoValor()));

        return mView;
    }

}
