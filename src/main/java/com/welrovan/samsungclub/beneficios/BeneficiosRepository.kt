/*
 * Fetches benefit data from a Retrofit-backed BeneficiosApi and converts each response into app
 * models for the UI layer. Every public method follows the same path: build the API proxy, check
 * NetworkChecker, run the call through BaseRepository.request with a mapper from DTO to model, and
 * return an Either whose Left carries a UiMessage. No state is kept between calls apart from the
 * injected Retrofit and NetworkChecker, so the methods can be called in any order.
 */
package com.welrovan.samsungclub.beneficios

import com.welrovan.samsungclub.benefit.BenefitDetail
import com.welrovan.samsungclub.benefit.Beneficio
import com.welrovan.samsungclub.benefit.BenefitType
import com.welrovan.samsungclub.benefit.BrandLocation
import com.welrovan.samsungclub.benefit.NearbyBenefit
import com.welrovan.samsungclub.benefit.Redemption
import com.welrovan.samsungclub.benefit.SelectableItem
import com.welrovan.samsungclub.commons.activity.BaseRepository
import com.welrovan.samsungclub.commons.functional.Either
import com.welrovan.samsungclub.commons.functional.NetworkChecker
import com.welrovan.samsungclub.commons.services.BeneficiosApi
import com.welrovan.samsungclub.commons.state.UiMessage
import com.welrovan.samsungclub.model.BenefitRequest
import com.welrovan.samsungclub.model.BeneficioCanjeado
import com.welrovan.samsungclub.model.BeneficioDto
import com.welrovan.samsungclub.model.CanjeDto
import com.welrovan.samsungclub.model.SearchFilter
import retrofit2.Retrofit
import java.util.Date

/**
 * Every public call checks connectivity first and returns Either.Left(UiMessage.Hidden.INSTANCE) when
 * offline, so callers get no network attempt and no visible error in that case.
 */
class BeneficiosRepository constructor(
    retrofit: Retrofit,
    private val networkHandler: NetworkChecker
) : BaseRepository(retrofit) {

    /**
     * Inside run, the BeneficiosApi proxy is the innermost receiver, so the unqualified
     * getDestacados() below calls the API method and not this function. The same rule keeps
     * getById(id), canjear(...) and getCanjeadoById(id) in the other methods from calling
     * themselves. A new proxy is created on every call.
     */
    fun getDestacados(): Either<UiMessage, List<NearbyBenefit>> =
        retrofit.create(BeneficiosApi::class.java).run {
            // isConnected is a nullable Boolean, so the when must cover true, false and null to be
            // exhaustive.
            when (networkHandler.isConnected) {
                // The three-argument request takes the API call, a lambda that maps the response
                // body, and a value of the body type, here an empty list.
                true -> request(
                    getDestacados(),
                    { it.map { it.toBeneficioListado() } },
                    emptyList()
                )
                // A null connectivity state is handled the same way as being offline.
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }

    /**
     * When radius is omitted, 3000 is sent. All five values are packed into one SearchFilter body.
     * The filter lists may hold null entries, and they are passed on unchanged.
     */
    fun getCercanos(
        latitude: Double,
        longitude: Double,
        filtrosTipo: List<String?>,
        filtrosCategoria: List<Int?>,
        radius: Int = 3000
    ): Either<UiMessage, List<NearbyBenefit>> =
        retrofit.create(BeneficiosApi::class.java).run {
            when (networkHandler.isConnected) {
                true -> request(
                    getCercanos(SearchFilter(latitude, longitude, filtrosTipo, filtrosCategoria, radius)),
                    { it.map { it.toBeneficioListado() } },
                    emptyList()
                )
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }


    /**
     * Each category DTO is mapped with toCategoria into a SelectableItem.
     */
    fun getCategorias(): Either<UiMessage, List<SelectableItem>> =
        retrofit.create(BeneficiosApi::class.java).run {
            when (networkHandler.isConnected) {
                true -> request(
                    getCategorias(),
                    { it.map { it.toCategoria() } },
                    emptyList()
                )
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }

    /**
     * Each type DTO is mapped with toTipo into a BenefitType.
     */
    fun getTipos(): Either<UiMessage, List<BenefitType>> =
        retrofit.create(BeneficiosApi::class.java).run {
            when (networkHandler.isConnected) {
                true -> request(
                    getTipos(),
                    { it.map { it.toTipo() } },
                    emptyList()
                )
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }

    fun getById(id: Long): Either<UiMessage, Beneficio> =
        retrofit.create(BeneficiosApi::class.java).run {
            when (networkHandler.isConnected) {
                // The third argument is BeneficioDto.empty(), an empty value of the same DTO type
                // that toBeneficio maps.
                true -> request(
                    getById(id),
                    { it.toBeneficio() },
                    BeneficioDto.empty()
                )
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }

    /**
     * Unlike getCercanos, the coordinates and radius go to the API as separate arguments, not in a
     * SearchFilter, and radius has no default.
     */
    fun getLocalesCercanos(
        id: Long,
        latitude: Double,
        longitude: Double,
        radius: Int
    ): Either<UiMessage, List<BrandLocation>> =
        retrofit.create(BeneficiosApi::class.java).run {
            when (networkHandler.isConnected) {
                true -> request(
                    getLocalesCercanosDeBeneficio(id, latitude, longitude, radius),
                    { it.map { it.toLocal() } },
                    emptyList()
                )
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }

    /**
     * Creates a redemption for benefit id and returns it mapped with toCanje.
     */
    fun canjear(id: Long): Either<UiMessage, Redemption> =
        retrofit.create(BeneficiosApi::class.java).run {
            when (networkHandler.isConnected) {
                // Date() is evaluated when canjear runs, so the request carries the device's clock
                // at call time.
                true -> request(
                    canjear(BenefitRequest(id, Date())),
                    { it.toCanje() },
                    CanjeDto.Companion.empty()
                )
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }

    /**
     * The body is mapped with toBeneficioCanjeado into a BenefitDetail, with
     * BeneficioCanjeado.empty() as the third argument.
     */
    fun getCanjeadoById(id: Long): Either<UiMessage, BenefitDetail> =
        retrofit.create(BeneficiosApi::class.java).run {
            when (networkHandler.isConnected) {
                true -> request(
                    getCanjeadoById(id),
                    { it.toBeneficioCanjeado() },
                    BeneficioCanjeado.empty()
                )
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }

    /**
     * Builds the same SearchFilter as getCercanos, but radius is required here.
     */
    fun getFavoritos(
        latitude: Double,
        longitude: Double,
        filtrosTipo: List<String?>,
        filtrosCategoria: List<Int?>,
        radius: Int
    ): Either<UiMessage, List<NearbyBenefit>> =
        retrofit.create(BeneficiosApi::class.java).run {
            when (networkHandler.isConnected) {
                true -> request(
                    getFavoritos(SearchFilter(latitude, longitude, filtrosTipo, filtrosCategoria, radius)),
                    { it.map { it.toBeneficioListado() } },
                    emptyList()
                )
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }

    /**
     * Returns the Int from the API response directly.
     */
    fun salvarBeneficio(id: Long): Either<UiMessage, Int> =
        retrofit.create(BeneficiosApi::class.java).run {
            when (networkHandler.isConnected) {
                // The single-argument request form is used, so no mapper or default value is
                // supplied.
                true -> request(salvarFavorito(id))
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }

    /**
     * Mirrors salvarBeneficio, but calls borrarFavorito on the API with the same id.
     */
    fun borrarBeneficio(id: Long): Either<UiMessage, Int> =
        retrofit.create(BeneficiosApi::class.java).run {
            when (networkHandler.isConnected) {
                true -> request(borrarFavorito(id))
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }

    /**
     * Redeemed benefits are mapped with the same toBeneficioListado as the featured and nearby
     * lists, so they arrive as NearbyBenefit items.
     */
    fun getCanjeados(): Either<UiMessage, List<NearbyBenefit>> =
        retrofit.create(BeneficiosApi::class.java).run {
            when (networkHandler.isConnected) {
                true -> request(
                    getCanjeados(),
                    { it.map { it.toBeneficioListado() } },
                    emptyList()
                )
                false, null -> Either.Left(UiMessage.Hidden.INSTANCE)
            }
        }

}
