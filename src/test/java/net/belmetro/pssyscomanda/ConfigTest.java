/*
 * Checks the settings screen and the QR code reader: a scanned code stores the API URL and company
 * key, the screen then loads the stub's settings and fills the company and employee spinners, and
 * saving writes the selected keys back to preferences. It also checks that a device is registered
 * on first start and that a second start reports whether the stub lets it in. Spinner counts
 * include a placeholder entry at position 0.
 */
package net.belmetro.pssyscomanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import net.belmetro.pssyscomanda.LibClass.Empresa;
import net.belmetro.pssyscomanda.LibClass.Funcionario;
import net.belmetro.pssyscomanda.LibClass.QrCode;
import net.belmetro.pssyscomanda.LibGUI.ConfigActivity;
import net.belmetro.pssyscomanda.LibGUI.QrCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ConfigTest extends AppTest {

    /**
     * Both counts include the placeholder entry.
     */
    private static void esperarSpinners(ConfigActivity a, int empresas, int funcionarios) throws Exception {
        Spinner emp = a.findViewById(R.id.spinEmpConfig);
        Spinner func = a.findViewById(R.id.spinFuncConfig);
        esperar(() -> emp.getCount() == empresas && func.getCount() == funcionarios);
    }

    @Test
    public void configuraPorQrCode() throws Exception {
        ConfigActivity a = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        a.findViewById(R.id.btnScanQRCode).performClick();
        Intent scan = proxima(a);
        // The scan button hands the reading to an external scanner through this intent action.
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());

        // The scanned text is the stub's URL with emp=1; QrCode splits it into the stored url and
        // emp_id.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", stub.getUrl() + "?emp=1"));
        TextView mesas = a.findViewById(R.id.numMesasConfig);
        // The table count comes from the stub's settings, loaded only after the URL is stored.
        esperar(() -> mesas.getText().toString().equals("Nº Mesas: 20"));
        assertEquals("Pedir Observação: SIM", ((TextView) a.findViewById(R.id.txtPedirObsConfig)).getText().toString());
        assertEquals(stub.getUrl(), prefString("url"));
        assertEquals(stub.getUrl(), ((TextView) a.findViewById(R.id.urlConfig)).getText().toString());
        assertEquals(1, prefInt("emp_id"));
        // The waiter setting is also taken from the stub's data when the code is read.
        assertEquals(3, prefInt("garcom"));

        // Three companies and four employees, each list with its placeholder first.
        esperarSpinners(a, 3, 4);
        Spinner emp = a.findViewById(R.id.spinEmpConfig);
        Spinner func = a.findViewById(R.id.spinFuncConfig);
        assertEquals("Selecione Empresa", ((Empresa) emp.getItemAtPosition(0)).getEmpNome());
        // emp_id 1 from the code selects company key 1.
        assertEquals(1, ((Empresa) emp.getSelectedItem()).getEmpKey());
        assertEquals("Selecione Funcionário...", ((Funcionario) func.getSelectedItem()).getFunApelido());

        a.findViewById(R.id.btnScanQRCode).performClick();
        shadowOf(a).receiveResult(proxima(a), Activity.RESULT_CANCELED, null);
        // A cancelled reading only shows a toast.
        esperarToast("Leitura Cancelada!");
    }

    @Test
    public void registraEVerificaDispositivo() throws Exception {
        configuraUrl();
        ConfigActivity a = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        // The first start registers the device and stores its name in mob_device.
        esperar(() -> prefString("mob_device") != null);
        String nome = prefString("mob_device");
        assertEquals(nome, ((TextView) a.findViewById(R.id.mobile)).getText().toString());

        ConfigActivity b = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        // A second start finds the device on the stub and allowed.
        esperarToast("Dispositivo Liberado!");
        assertEquals(nome, ((TextView) b.findViewById(R.id.mobile)).getText().toString());

        // Seed data with the device not allowed; the stored name is cleared so the next start
        // registers it again.
        dados("\"MobLiberado\": 1", "\"MobLiberado\": 0");
        app().getSharedPreferences("mob_device", 0).edit().clear().commit();
        configuraUrl();
        Robolectric.buildActivity(ConfigActivity.class).setup();
        esperar(() -> prefString("mob_device") != null);
        Robolectric.buildActivity(ConfigActivity.class).setup();
        // The second start now finds the device refused.
        esperarToast("Dispositivo NÃO Autorizado!");
    }

    @Test
    public void salvaEmpresaEFuncionario() throws Exception {
        pref("emp_id", 1);
        pref("func_id", 2);
        // Before any list has loaded, saving keeps what is stored.
        Robolectric.buildActivity(ConfigActivity.class).setup().get().findViewById(R.id.btnSalvarConfig).performClick();
        assertEquals(1, prefInt("emp_id"));
        assertEquals(2, prefInt("func_id"));
        // Clears the toasts of the first save so the wait below sees only the second.
        ShadowToast.reset();

        configuraUrl();
        ConfigActivity a = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        esperarSpinners(a, 3, 4);
        Spinner emp = a.findViewById(R.id.spinEmpConfig);
        Spinner func = a.findViewById(R.id.spinFuncConfig);
        // Stored emp_id 1 and func_id 2 select positions 1 and 2, since in the stub data each
        // position after the placeholder holds the key of the same number.
        assertEquals(1, emp.getSelectedItemPosition());
        assertEquals(2, func.getSelectedItemPosition());

        emp.setSelection(2);
        func.setSelection(3);
        a.findViewById(R.id.btnSalvarConfig).performClick();
        assertEquals(2, prefInt("emp_id"));
        // Positions 2 and 3 save keys 2 and 3, by the same order of the stub data.
        assertEquals(3, prefInt("func_id"));
        esperarToast("Configurações Salvas!");
    }

    @Test
    public void telaQrCodeUsaToolbarComoActionBar() {
        QrCodeActivity a = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        assertNotNull(a.getSupportActionBar());
        // The screen's toolbar is set as its action bar and carries the title.
        assertEquals("QR Code", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void qrCodeLeUrlEChaveDaEmpresa() {
        QrCode comChave = new QrCode();
        comChave.parseUrl("http://127.0.0.1:5100/api/?emp=2");
        // The query is removed from the stored URL and emp becomes the company key.
        assertEquals("http://127.0.0.1:5100/api/", comChave.getUrl());
        assertEquals(2, comChave.getEmpKey());

        QrCode semChave = new QrCode();
        semChave.parseUrl("http://127.0.0.1:5100/api");
        // Without emp the key is 0 and the missing trailing slash is added.
        assertEquals("http://127.0.0.1:5100/api/", semChave.getUrl());
        assertEquals(0, semChave.getEmpKey());
    }
}
