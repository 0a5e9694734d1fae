/*
 * Decodes a Base64 string into an Android Bitmap and keeps the decoded bytes in the img field,
 * which each call overwrites.
 */
package net.belmetro.pssyscomanda.LibClass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Imagem {

    private byte[] img;
    private int largura, altura, numBytes;

    private void getMetadados() {
        BitmapFactory.Options opcoes = new BitmapFactory.Options();

        opcoes.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(img, 0, img.length, opcoes);
    }

    public Bitmap getImagem(String img64Encoded) {
        BitmapFactory.Options opcoes = new BitmapFactory.Options();

        opcoes.inJustDecodeBounds = false;

        // Base64.decode throws IllegalArgumentException on bad padding, and decodeByteArray
        // returns null when the bytes are not a supported image.
        img = Base64.decode(img64Encoded, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(img, 0, img.length, opcoes);
    }
}
