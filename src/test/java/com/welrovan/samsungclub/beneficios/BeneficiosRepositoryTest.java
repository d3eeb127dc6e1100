/*
 * Checks BeneficiosRepository and LoginRepository, built through their factories, against a local
 * backend. With no network, each listed call gives UiMessage.Hidden without sending a request.
 * Online, the backend's answers become domain objects with each field intact. The Backend rule
 * signs out and starts a fresh server per test, and then the @Before signs a Google account back
 * in. Calls go through off because the auth interceptor refuses the main thread, and right unwraps
 * the Right side or fails with the result's text.
 */
package com.welrovan.samsungclub.beneficios;

import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.samsungclub.TestApp;
import com.welrovan.samsungclub.benefit.Beneficio;
import com.welrovan.samsungclub.benefit.BenefitDetail;
import com.welrovan.samsungclub.benefit.BenefitType;
import com.welrovan.samsungclub.benefit.BrandLocation;
import com.welrovan.samsungclub.benefit.LoginInfo;
import com.welrovan.samsungclub.benefit.NearbyBenefit;
import com.welrovan.samsungclub.benefit.Redemption;
import com.welrovan.samsungclub.benefit.SelectableItem;
import com.welrovan.samsungclub.commons.di.modules.AppModule;
import com.welrovan.samsungclub.commons.di.modules.RetrofitFactory;
import com.welrovan.samsungclub.commons.functional.Either;
import com.welrovan.samsungclub.commons.functional.NetworkCheckerFactory;
import com.welrovan.samsungclub.commons.state.UiMessage;
import com.welrovan.samsungclub.model.OrderedImage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;


/** BeneficiosRepository and LoginRepository as the app's component builds them: the offline rule and the DTO conversions. */
@RunWith(RobolectricTestRunner.class)
public class BeneficiosRepositoryTest {
    @Rule
    public final TestApp.Backend backend = new TestApp.Backend();

    @Before
    public void startBackend() throws IOException {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("ana@example.com", null));
    }

    /** As AppComponentImpl joins it: RetrofitFactory over AppModule, NetworkCheckerFactory over the application. */
    public static BeneficiosRepository beneficios() {
        // Each call builds a new repository from a fresh AppModule, so tests never share one
        // instance.
        return BeneficioRepositoryFactory.create(RetrofitFactory.create(new AppModule()),
                NetworkCheckerFactory.create(RuntimeEnvironment::getApplication)).get();
    }

    public static LoginRepository login() {
        return LoginRepositoryFactory.create(RetrofitFactory.create(new AppModule()),
                NetworkCheckerFactory.create(RuntimeEnvironment::getApplication)).get();
    }

    /** Runs a repository call off the main thread, as UseCase does (AuthInterceptor's Tasks.await refuses the main thread). */
    public static <T> T off(Callable<T> call) throws Exception {
        // A single-thread executor per call. get() blocks, and it wraps any exception the call
        // throws in ExecutionException. shutdown lets the thread end afterwards.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(call).get();
        } finally {
            thread.shutdown();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T right(Either<UiMessage, T> result) {
        // The message is the result's toString, so a failure shows which UiMessage came back
        // instead of the value.
        assertTrue(result.toString(), result instanceof Either.Right);
        return ((Either.Right<T>) result).getB();
    }

    private static Date fecha(String text) throws Exception {
        // The pattern has no zone, so the text is read as local time in the JVM's default zone.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text);
    }

    private static String imagenes(List<OrderedImage> imagenes) {
        // Renders images as "orden url" pairs joined by commas, for example "1 /beneficio-101.png,
        // 2 /beneficio-101-b.png", so order and both fields are checked in one string.
        return imagenes.stream().map(i -> i.getOrden() + " " + i.getUrlImage()).collect(Collectors.joining(", "));
    }

    @Test
    public void offlineSendsNoRequestAndGivesHidden() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 on loopback picks a free port. Every request is counted and answered with 500 and
        // no body (length -1).
        HttpServer counter = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        counter.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        counter.start();
        // The app is pointed at the counter instead of the rule's backend. The rule's after()
        // still stops that backend, and this test stops the counter itself.
        System.setProperty("samsungclub.api.url", "http://127.0.0.1:" + counter.getAddress().getPort() + "/");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Built after the property names the counter, so any request sent would be counted.
        BeneficiosRepository repo = beneficios();
        LoginRepository login = login();
        // The repository's list, detail, nearby, redeem and favourite calls plus the two login
        // calls, 14 in all. As Callable<Object> they share one loop.
        List<Callable<Object>> calls = Arrays.asList(repo::getDestacados, repo::getCategorias, repo::getTipos,
                () -> repo.getCercanos(-34.9, -56.19, emptyList(), emptyList(), 3000),
                () -> repo.getFavoritos(-34.9, -56.19, emptyList(), emptyList(), 3000),
                () -> repo.getById(101), () -> repo.getLocalesCercanos(101, -34.9, -56.19, 3000),
                () -> repo.canjear(101), () -> repo.getCanjeadoById(1), repo::getCanjeados,
                () -> repo.salvarBeneficio(1), () -> repo.borrarBeneficio(1),
                () -> login.login(new LoginInfo(null, null, "1")), login::chequeoVersion);
        // A Wi-Fi NetworkInfo in the DISCONNECTED state, the second offline case beside having no
        // active network at all.
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        try {
            for (NetworkInfo network : Arrays.asList(null, disconnected)) {
                shadowOf(connectivity).setActiveNetworkInfo(network);
                for (Callable<Object> call : calls) {
                    Object result = off(call);
                    assertTrue(result.toString(), result instanceof Either.Left);
                    // assertSame: it must be the Hidden singleton itself, not just any left value.
                    assertSame(UiMessage.Hidden.INSTANCE, ((Either.Left<?>) result).getA());
                }
            }
            // Zero requests across all 28 calls (14 calls times 2 network states), so the offline
            // check comes before any HTTP request.
            assertEquals(0, requests.get());
        } finally {
            counter.stop(0);
        }
    }

    @Test
    public void listedBenefitKeepsEachField() throws Exception {
        // The point -34.9120, -56.1500 is the position of benefit 101's first store, as the last
        // test shows, hence a distance of 0.0 below.
        List<NearbyBenefit> cercanos = right(off(() -> beneficios().getCercanos(-34.9120, -56.1500, emptyList(), emptyList(), 3000)));
        // Picked by agenda id because list order is not checked. get() fails the test when 101 is
        // missing.
        NearbyBenefit b = cercanos.stream().filter(x -> x.getIdAgendaBeneficio() == 101).findFirst().get();
        assertEquals(1, b.getIdBeneficio());
        assertEquals(1, b.getIdMarca());
        assertEquals("Café Aurora", b.getMarcaTitulo());
        assertEquals("/marca-1.png", b.getMarcaUrlImage());
        assertEquals("2x1 en cafés de especialidad", b.getTituloLargo());
        assertEquals("2x1", b.getTipoBeneficioTitulo());
        assertEquals("Av. Brasil 2550, Pocitos", b.getDireccion());
        assertEquals(0.0, b.getDistancia(), 0.001);
        assertEquals(fecha("2024-01-01T00:00:00"), b.getFechaDesde());
        assertEquals(fecha("2030-12-31T23:59:59"), b.getFechaHasta());
        assertEquals("E4002B", b.getBackgroundColor());
        assertEquals("FFFFFF", b.getCharColor());
        assertEquals("1 /beneficio-101.png, 2 /beneficio-101-b.png", imagenes(b.getImagenes()));
        assertEquals(9.0, b.getPesoEnOrden(), 0);
        assertTrue(b.getDestacado());
        // The nearby list carries no code. Codes show up in getCanjeados after a redemption, as
        // redemptionKeepsEachField checks.
        assertNull(b.getCodigoCanje());
    }

    @Test
    public void detailKeepsEachField() throws Exception {
        // Saves benefit 1, whose agenda entry is 101, as a favourite first, answered with 200. The
        // esFavorito assert at the end expects getById to report it.
        assertEquals(Integer.valueOf(200), right(off(() -> beneficios().salvarBeneficio(1))));
        Beneficio b = right(off(() -> beneficios().getById(101)));
        assertEquals(101, b.getIdAgendaBeneficio());
        assertEquals(1, b.getIdBeneficio());
        assertEquals(1, b.getIdMarca());
        assertEquals("Café Aurora", b.getMarcaTitulo());
        assertEquals("/marca-1.png", b.getMarcaUrlImage());
        assertEquals("hola@cafeaurora.example", b.getMarcaEmail());
        assertEquals("https://cafeaurora.example", b.getMarcaUrlWebsite());
        assertEquals("+59829001111", b.getMarcaTelefono());
        assertEquals("2x1 en cafés de especialidad", b.getTituloLargo());
        assertEquals("2x1", b.getTipoBeneficioTitulo());
        assertEquals(fecha("2024-01-01T00:00:00"), b.getFechaDesde());
        assertEquals(fecha("2030-12-31T23:59:59"), b.getFechaHasta());
        assertEquals("E4002B", b.getBackgroundColor());
        assertEquals("FFFFFF", b.getCharColor());
        assertTrue(b.getDestacado());
        assertEquals("1 /beneficio-101.png, 2 /beneficio-101-b.png", imagenes(b.getImagenes()));
        // The seven disponible flags in getter order are all true for 101, against only the last
        // two for 105 below.
        assertEquals(Arrays.asList(true, true, true, true, true, true, true), Arrays.asList(b.getDisponibleLun(),
                b.getDisponibleMar(), b.getDisponibleMie(), b.getDisponibleJue(), b.getDisponibleVie(),
                b.getDisponibleSab(), b.getDisponibleDom()));
        // startsWith, so only the opening paragraph of the HTML detail is pinned down.
        assertTrue(b.getDetalle().startsWith("<p>Pedí dos cafés y pagá <b>uno</b>.</p>"));
        assertTrue(b.getTieneStock());
        assertTrue(b.getEsFavorito());
        assertEquals("OBTENER", b.getLabelBoton());
    }

    @Test
    public void redemptionKeepsEachField() throws Exception {
        // Cut to whole seconds so that a request time with second precision can't fail the lower
        // bound. With now at 12:00:00.700, a stamp of 12:00:00 still counts as not before.
        Date before = new Date(System.currentTimeMillis() / 1000 * 1000);
        Redemption r = right(off(() -> beneficios().canjear(105)));
        assertEquals(1, r.getId());
        assertEquals(105, r.getIdAgendaBeneficio());
        assertEquals(1, r.getIdUser());
        assertEquals("ana@example.com", r.getUserEmail());
        // Eight characters drawn only from A to Z and 2 to 9.
        assertTrue(r.getCodigoCanje(), r.getCodigoCanje().matches("[A-Z2-9]{8}"));
        // Requested but not yet used, so there is no redemption time.
        assertNull(r.getFechaHoraRedencion());
        assertTrue(!r.getFechaHoraSolicitud().before(before) && !r.getFechaHoraSolicitud().after(new Date()));
        assertTrue(!r.getFechaHoraServer().before(before));
        // Expiry is exactly 24 hours after the server time: 24 × 3,600,000 ms = 86,400,000 ms.
        assertEquals(r.getFechaHoraServer().getTime() + 24 * 3_600_000L, r.getFechaHoraVencimiento().getTime());

        // get(0): the new redemption is expected first in the redeemed list.
        NearbyBenefit listed = right(off(() -> beneficios().getCanjeados())).get(0);
        assertEquals(105, listed.getIdAgendaBeneficio());
        assertEquals(r.getCodigoCanje(), listed.getCodigoCanje());
        // The listed entry's idBeneficioCanjeado is the redemption's id, 1, as a Long.
        assertEquals(Long.valueOf(1), listed.getIdBeneficioCanjeado());
        assertEquals(r.getFechaHoraSolicitud(), listed.getFechaHoraSolicitud());

        // Looked up by the redemption id, 1, not by the agenda id 105.
        BenefitDetail coupon = right(off(() -> beneficios().getCanjeadoById(1)));
        assertEquals(r.getCodigoCanje(), coupon.getCodigoCanje());
        assertEquals("/marca-1.png", coupon.getMarcaUrlImage());
        assertEquals("Café Aurora", coupon.getMarcaTitulo());
        assertEquals("Medialuna de regalo con tu café", coupon.getTituloLargo());
        assertEquals("00A86B", coupon.getTipoBeneficioBackgroundColor());
        assertEquals("Regalo", coupon.getTipoBeneficioTitulo());
        assertEquals("1 /beneficio-105.png", imagenes(coupon.getImagenes()));
        assertEquals("+59829001111", coupon.getMarcaTelefono());
        assertEquals("https://cafeaurora.example", coupon.getMarcaUrlWebsite());
        assertEquals("hola@cafeaurora.example", coupon.getMarcaEmail());
        assertEquals(105, coupon.getIdAgendaBeneficio());
        assertEquals(fecha("2030-12-31T23:59:59"), coupon.getFechaHasta());
        // Entry 105 is available only on the last two of the seven flags.
        assertEquals(Arrays.asList(false, false, false, false, false, true, true), Arrays.asList(coupon.getDisponibleLun(),
                coupon.getDisponibleMar(), coupon.getDisponibleMie(), coupon.getDisponibleJue(), coupon.getDisponibleVie(),
                coupon.getDisponibleSab(), coupon.getDisponibleDom()));
    }

    @Test
    public void typeCategoryAndStoreKeepEachField() throws Exception {
        List<BenefitType> tipos = right(off(() -> beneficios().getTipos()));
        // Four types and four categories come back, and only the first of each is checked field by
        // field.
        assertEquals(4, tipos.size());
        BenefitType tipo = tipos.get(0);
        assertEquals(1, tipo.getId());
        assertEquals("10% de descuento", tipo.getTitulo());
        assertEquals("1428A0", tipo.getBackgroundColor());
        assertEquals("FFFFFF", tipo.getCharColor());
        assertEquals("/tipo-1.png", tipo.getUrlImage());
        assertEquals(1.0, tipo.getOrden(), 0);
        assertEquals("Descuentos", tipo.getTipo());

        List<SelectableItem> categorias = right(off(() -> beneficios().getCategorias()));
        assertEquals(4, categorias.size());
        SelectableItem categoria = categorias.get(0);
        assertEquals(1, categoria.getId());
        assertEquals("Gastronomía", categoria.getTituloCorto());
        assertEquals("Cafés, bares y restaurantes", categoria.getTitulo());
        assertEquals("/categoria-1.png", categoria.getUrlImage());

        // A 10000 radius around store 101's own spot returns both of the brand's locations, with
        // the one at the query point first.
        List<BrandLocation> locales = right(off(() -> beneficios().getLocalesCercanos(101, -34.9120, -56.1500, 10000)));
        assertEquals(2, locales.size());
        BrandLocation local = locales.get(0);
        assertEquals(1, local.getIdMarca());
        assertEquals("Café Aurora", local.getMarcaTitulo());
        assertEquals("/marca-1.png", local.getMarcaUrlImage());
        assertEquals("Av. Brasil 2550, Pocitos", local.getDireccion());
        // Delta 0: coordinates must pass through the conversion unchanged.
        assertEquals(-34.9120, local.getLatitud(), 0);
        assertEquals(-56.1500, local.getLongitud(), 0);
        assertEquals("Sarandí 620, Ciudad Vieja", locales.get(1).getDireccion());
    }
}
