package net.belmetro.pssyscomanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import net.belmetro.pssyscomanda.LibBLL.GrupoBLL;
import net.belmetro.pssyscomanda.LibGUI.MainBottonNavActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    @Test
    public void sincronizaCatalogoNaPrimeiraAbertura() throws Exception {
        sincroniza();
        esperarToast("Inseridos 3 grupos na base local.");
        esperarToast("Inseridos 3 Sabores!");
        esperarToast("Inseridos 2 Modos de Preparo!");
        esperarToast("Inseridos 3 composições de produtos!");
        assertEquals("Bebidas", new GrupoBLL(app()).getGrupos().get(0).getGruNome());

        ShadowToast.reset();
        MainBottonNavActivity segunda = Robolectric.buildActivity(MainBottonNavActivity.class).setup().get();
        esperar(() -> segunda.findViewById(R.id.cvMain).isShown());
        aguardar(500);
        assertFalse(ShadowToast.showedToast("Inseridos 3 grupos na base local."));
        assertFalse(ShadowToast.showedToast("Inseridos 3 Sabores!"));
        assertEquals(3, new GrupoBLL(app()).getGrupos().size());
    }
}
