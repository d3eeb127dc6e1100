/*
 * Declares the Retrofit endpoints for the benefits backend, covering favorites, single benefits,
 * filtered and featured lists, nearby stores, catalog lookups and redemption. Each method returns
 * a Retrofit Call, which sends nothing until the caller executes or enqueues it. All paths are
 * relative, so they resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.welrovan.samsungclub.commons.services;

import com.welrovan.samsungclub.model.BenefitRequest;
import com.welrovan.samsungclub.model.BeneficioCanjeado;
import com.welrovan.samsungclub.model.BeneficioDto;
import com.welrovan.samsungclub.model.BenefitTypeDto;
import com.welrovan.samsungclub.model.BrandDto;
import com.welrovan.samsungclub.model.CanjeDto;
import com.welrovan.samsungclub.model.CategoryDto;
import com.welrovan.samsungclub.model.SearchFilter;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BeneficiosApi {
    /**
     * PUT adds a favorite and the DELETE below, on the same path, removes it. The id fills the
     * {idBeneficio} segment, and the Integer reply is whatever the server returns.
     */
    @PUT("api/v1/beneficio/favoritos/{idBeneficio}")
    Call<Integer> salvarFavorito(@Path("idBeneficio") long idBeneficio);

    @DELETE("api/v1/beneficio/favoritos/{idBeneficio}")
    Call<Integer> borrarFavorito(@Path("idBeneficio") long idBeneficio);

    @GET("api/v1/beneficio/{id}")
    Call<BeneficioDto> getById(@Path("id") long id);

    /**
     * The coordinates and radius are sent as the query parameters latitud, longitud and distancia.
     * For example, id 5 produces a request to the path cercanos/5 followed by those three
     * parameters.
     */
    @GET("api/v1/beneficio/locales/cercanos/{id}")
    Call<List<BrandDto>> getLocalesCercanosDeBeneficio(@Path("id") long id,
                                                     @Query("latitud") double latitud,
                                                     @Query("longitud") double longitud,
                                                     @Query("distancia") int distancia);

    @GET("api/v1/beneficio/destacados")
    Call<List<BeneficioDto>> getDestacados();

    /**
     * POST lets the SearchFilter go out as a serialized request body instead of query parameters;
     * the favorites list below follows the same pattern.
     */
    @POST("api/v1/beneficio/cercanos")
    Call<List<BeneficioDto>> getCercanos(@Body SearchFilter searchFilter);

    @GET("api/v1/beneficio/categorias")
    Call<List<CategoryDto>> getCategorias();

    @GET("api/v1/beneficio/tiposBeneficios")
    Call<List<BenefitTypeDto>> getTipos();

    @POST("api/v1/beneficio/favoritos")
    Call<List<BeneficioDto>> getFavoritos(@Body SearchFilter searchFilter);

    /**
     * This endpoint is declared as POST but sends no body, unlike the GET list endpoints around
     * it.
     */
    @POST("api/v1/beneficio/canjeados")
    Call<List<BeneficioDto>> getCanjeados();

    @GET("api/v1/beneficio/canjeados/{idBeneficioCanjeado}")
    Call<BeneficioCanjeado> getCanjeadoById(@Path("idBeneficioCanjeado") long idBeneficioCanjeado);

    /**
     * The trailing slash is kept as written in the request path.
     */
    @POST("api/v1/beneficio/canjear/")
    Call<CanjeDto> canjear(@Body BenefitRequest requisicionCanjeo);
}
