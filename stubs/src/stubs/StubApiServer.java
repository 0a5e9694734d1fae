package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the restaurant's REST API, which cannot be had here. It serves every path of
 * LibClass/RetrofitServices under /api/ on 127.0.0.1, with JSON keys equal to the LibClass field
 * names. The catalogue, companies, employees and settings come from stubs/dados.json; comandas,
 * their items and registered devices live in memory.
 * Start: mvn -q test-compile exec:java -Dexec.args="5100" (port 0 picks a free one).
 */
public class StubApiServer {

    private final HttpServer server;
    private final JsonObject dados;
    private final JsonArray comandas = new JsonArray();
    private final JsonArray itens = new JsonArray();
    private final JsonArray mobiles = new JsonArray();

    public StubApiServer(int port, Path dadosJson) throws IOException {
        dados = JsonParser.parseString(Files.readString(dadosJson)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5100;
        StubApiServer stub = new StubApiServer(port, Paths.get("stubs", "dados.json"));
        System.out.println("API stub em " + stub.getUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonElement resposta;
        try {
            if (ex.getRequestMethod().equals("POST")) {
                JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                resposta = post(path, body);
            } else {
                resposta = get(path, q);
            }
        } catch (RuntimeException e) {
            send(ex, 400, null);
            return;
        }
        send(ex, resposta == null ? 404 : 200, resposta);
    }

    /** Null means not found. */
    private JsonElement get(String path, Map<String, String> q) {
        switch (path) {
            case "Grupos":
            case "Sabores":
                return dados.get(path);
            case "Gerais":
                return dados.get("Geral");
            case "ModoPreparos":
                return filtra(dados.getAsJsonArray(path), "ProdutoId", q.get("id"));
            case "ProdutosComposicao":
                return filtra(dados.getAsJsonArray(path), "ProComProKey", q.get("idProduto"));
            case "ViewProdutos":
                return filtra(filtra(dados.getAsJsonArray(path), "CodGrupo", q.get("codGrupo")), "EmpId", q.get("idEmpresa"));
            case "Empresas":
                return umOuTodos(dados.getAsJsonArray(path), "EmpKey", q.get("id"));
            case "Funcionarios":
                return umOuTodos(dados.getAsJsonArray(path), "FunKey", q.get("id"));
            case "Mobile":
                return primeiro(mobiles, "MobNome", q.get("nome"));
            case "ComandaItens":
                return filtra(itens, "ComIteComKey", q.get("id"));
            case "Comandas":
                JsonArray abertas = new JsonArray();
                for (JsonElement c : comandas) {
                    if (!c.getAsJsonObject().has("ComDataFec")) {
                        abertas.add(completa(c.getAsJsonObject()));
                    }
                }
                return q.containsKey("numMesa") ? primeiro(abertas, "ComMesa", q.get("numMesa")) : abertas;
            default:
                return null;
        }
    }

    private JsonElement post(String path, JsonElement body) {
        switch (path) {
            case "Comandas":
                JsonObject comanda = body.getAsJsonObject();
                comanda.remove("ComDataFec");
                comanda.addProperty("ComKey", comandas.size() + 1);
                comandas.add(comanda);
                return completa(comanda);
            case "ComandaItens":
                for (JsonElement e : body.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    item.addProperty("ComIteKey", itens.size() + 1);
                    item.addProperty("ComIteDataCad", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                    JsonObject view = primeiro(dados.getAsJsonArray("ViewProdutos"), "ProCodigo", item.get("ComIteProCodigo").getAsString());
                    JsonObject produto = new JsonObject();
                    produto.add("ProKey", view.get("ProdutoId"));
                    produto.add("ProCodigo", view.get("ProCodigo"));
                    produto.add("ProGruCodigo", view.get("CodGrupo"));
                    produto.add("ProNomeEcf", view.get("ProdutoNomeEcf"));
                    item.add("Produto", produto);
                    itens.add(item);
                }
                return JsonNull.INSTANCE;
            case "Mobile":
                JsonObject mobile = body.getAsJsonObject();
                mobile.addProperty("MobKey", mobiles.size() + 1);
                mobile.add("MobLiberado", dados.get("MobLiberado"));
                mobile.addProperty("MobExc", 0);
                mobiles.add(mobile);
                return mobile;
            default:
                return null;
        }
    }

    /** The comanda with its value, the sum of its items, and its waiter when ComFunKey names one. */
    private JsonObject completa(JsonObject comanda) {
        JsonObject c = comanda.deepCopy();
        float valor = 0;
        for (JsonElement e : filtra(itens, "ComIteComKey", c.get("ComKey").getAsString())) {
            JsonObject item = e.getAsJsonObject();
            valor += item.get("ComIteQtd").getAsFloat() * item.get("ComIteValorUnitario").getAsFloat();
        }
        c.addProperty("ComValor", valor);
        String funKey = c.has("ComFunKey") ? c.get("ComFunKey").getAsString() : null;
        JsonObject funcionario = primeiro(dados.getAsJsonArray("Funcionarios"), "FunKey", funKey);
        if (funcionario != null) {
            c.add("Funcionario", funcionario);
        } else {
            c.remove("Funcionario");
        }
        return c;
    }

    /** The rows whose field equals the value; all rows when the value is absent. */
    private static JsonArray filtra(JsonArray rows, String campo, String valor) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(campo);
            if (valor == null || (v != null && !v.isJsonNull() && v.getAsString().equals(valor))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject primeiro(JsonArray rows, String campo, String valor) {
        JsonArray found = valor == null ? new JsonArray() : filtra(rows, campo, valor);
        return found.size() > 0 ? found.get(0).getAsJsonObject() : null;
    }

    private static JsonElement umOuTodos(JsonArray rows, String campo, String valor) {
        return valor == null ? rows : primeiro(rows, campo, valor);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String par : raw.split("&")) {
                String[] kv = par.split("=", 2);
                q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null || body.isJsonNull() ? new byte[0] : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
