/*
 * Retrofit interface declaring the HTTP endpoints the app calls. Retrofit generates the
 * implementation, and paths resolve against the base URL it was built with. Each method returns a
 * Call that does nothing until it is executed or enqueued.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitServices {

    /**
     * With encoded = true, Retrofit sends the value without URL-escaping it; this is harmless for
     * ints.
     */
    @GET("ViewProdutos")
    Call<List<ViewProduto>> getViewProdutos(@Query(value = "codGrupo", encoded = true) int codGrupo, @Query(value = "idEmpresa", encoded = true) int idEmpresa);

    @GET("Gerais")
    Call<Geral> getGeral();

    @GET("Sabores")
    Call<List<Sabor>> getSabores();

    @GET("Grupos")
    Call<List<Grupo>> getGrupos();

    /**
     * Call<Void> discards any response body, so only the status shows success.
     */
    @POST("ComandaItens")
    Call<Void> postComandaItens(@Body List<ComandaItem> comandaItens);

    @POST("Comandas")
    Call<Comanda> saveComanda(@Body Comanda comanda);

    /**
     * This and getComandas share the Comandas path and differ only by the numMesa query; the other
     * same-path pairs below work the same way.
     */
    @GET("Comandas")
    Call<Comanda> getComanda(@Query(value = "numMesa", encoded = true) int numMesa);

    @GET("Comandas")
    Call<List<Comanda>> getComandas();

    /**
     * nome is a String sent without escaping, so spaces, & or # in it reach the URL as they are.
     */
    @GET("Mobile")
    Call<Mobile> getMobile(@Query(value = "nome", encoded = true) String nome);

    @POST("Mobile")
    Call<Mobile> saveMobile(@Body Mobile mobile);

    @GET("Funcionarios")
    Call<Funcionario> getFuncionario(@Query(value = "id", encoded = true) int idFuncionario);

    @GET("Funcionarios")
    Call<List<Funcionario>> getFuncionarios();

    @GET("Empresas")
    Call<Empresa> getEmpresa(@Query(value = "id", encoded = true) int idEmpresa);

    @GET("Empresas")
    Call<List<Empresa>> getEmpresas();

    @GET("ComandaItens")
    Call<List<ComandaItem>> getComandaItens(@Query(value = "id", encoded = true) int idComanda);

    @GET("ModoPreparos")
    Call<List<ModoPreparo>> getModoPreparos();

    @GET("ModoPreparos")
    Call<List<ModoPreparo>> getModoPreparos(@Query(value = "id", encoded = true) int idProduto);

    @GET("ProdutosComposicao")
    Call<List<ProdutoComposicao>> getProdutosComposicao();

    @GET("ProdutosComposicao")
    Call<List<ProdutoComposicao>> getProdutosComposicao(@Query(value = "idProduto", encoded = true) int idProduto);
}
