/*
 * Tests of how failed calls to the app's repositories turn into UiMessage values: HTTP errors
 * become ErrorResponse, and a 409 on a redemption becomes an Alert, a Confirmation or a Message
 * depending on its body. left runs a call through off, asserts the result is an Either.Left and
 * narrows the message to the expected subtype. conflict starts a one-route JDK HttpServer on a
 * free loopback port that answers every request with 409 and the given body. It points the
 * samsungclub.api.url property at that server, redeems benefit 101, and stops the server in a
 * finally block. Each test runs under the Backend rule with Ana signed in.
 */
package com.welrovan.samsungclub.commons.activity;

import static com.welrovan.samsungclub.beneficios.BeneficiosRepositoryTest.beneficios;
import static com.welrovan.samsungclub.beneficios.BeneficiosRepositoryTest.login;
import static com.welrovan.samsungclub.beneficios.BeneficiosRepositoryTest.off;
import static com.welrovan.samsungclub.beneficios.BeneficiosRepositoryTest.right;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.samsungclub.TestApp;
import com.welrovan.samsungclub.benefit.LoginInfo;
import com.welrovan.samsungclub.commons.functional.Either;
import com.welrovan.samsungclub.commons.state.UiMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;


/** BaseRepository's failures through the app's repositories: HTTP errors and the 409 rules of a redemption. */
@RunWith(RobolectricTestRunner.class)
public class BaseRepositoryTest {
    @Rule
    public final TestApp.Backend backend = new TestApp.Backend();

    @Before
    public void startBackend() throws IOException {
        // Ana is signed in before every test. The 401 case signs out first.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("ana@example.com", null));
    }

    /**
     * The unchecked cast at the return is guarded by the isInstance assertion just before it. On
     * failure the messages show the actual result or class name.
     */
    @SuppressWarnings("unchecked")
    private static <T extends UiMessage> T left(Callable<? extends Either<UiMessage, ?>> call, Class<T> type) throws Exception {
        Either<UiMessage, ?> result = off(call);
        assertTrue(result.toString(), result instanceof Either.Left);
        UiMessage message = ((Either.Left<UiMessage>) result).getA();
        assertTrue(message.getClass().getName(), type.isInstance(message));
        return (T) message;
    }

    /** Redeems against a server that answers every request with a 409 carrying this body. */
    private static UiMessage conflict(String body) throws Exception {
        // Port 0 lets the system pick a free port. Binding to loopback keeps the server local.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // A positive length sets Content-Length. Every body passed here is non-empty, so
            // length 0, which would switch to chunked encoding, never occurs.
            exchange.sendResponseHeaders(409, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        http.start();
        // The port is read back from the bound address because 0 was requested.
        System.setProperty("samsungclub.api.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        try {
            // Benefit 101 is redeemed against a server that answers 409 to anything, so the body
            // alone decides the message.
            return left(() -> beneficios().canjear(101), UiMessage.class);
        } finally {
            // stop(0) closes the server at once. The finally block runs even when left's
            // assertions fail.
            http.stop(0);
        }
    }

    /**
     * Any message that is not an Alert is cast to Confirmation, so another subtype fails here with
     * ClassCastException.
     */
    private static void assertDialog(UiMessage dialog, String titulo, String mensaje, String labelBoton) {
        boolean alert = dialog instanceof UiMessage.Alert;
        assertEquals(titulo, alert ? ((UiMessage.Alert) dialog).getTitulo() : ((UiMessage.Confirmation) dialog).getTitulo());
        assertEquals(mensaje, alert ? ((UiMessage.Alert) dialog).getMensaje() : ((UiMessage.Confirmation) dialog).getMensaje());
        assertEquals(labelBoton, alert ? ((UiMessage.Alert) dialog).getLabelBoton() : ((UiMessage.Confirmation) dialog).getLabelBoton());
    }

    @Test
    public void httpErrorGivesErrorResponseWithCodeAndMessage() throws Exception {
        // Benefit 999 is not in the data, so the server answers 404. mostrarError formats this as
        // "Error: code - reason".
        UiMessage.ErrorResponse detail = left(() -> beneficios().getById(999), UiMessage.ErrorResponse.class);
        assertEquals("Error: 404 - Not Found", detail.mostrarError());
        UiMessage.ErrorResponse favourite = left(() -> beneficios().borrarBeneficio(999), UiMessage.ErrorResponse.class);
        assertEquals(Integer.valueOf(404), favourite.getStatusCode());
        // Signing out makes the login call unauthenticated, which yields 401 with reason
        // Unauthorized.
        FirebaseAuth.getInstance().signOut();
        UiMessage.ErrorResponse signIn = left(() -> login().login(new LoginInfo(null, null, "1")), UiMessage.ErrorResponse.class);
        assertEquals(Integer.valueOf(401), signIn.getStatusCode());
        assertEquals("Unauthorized", signIn.getMensaje());
    }

    @Test
    public void soldOutGivesAnAlertWithTheServersTexts() throws Exception {
        // In the backend data, benefit 102 has no coupons left. The alert carries the server's
        // title, text and button label.
        UiMessage.Alert alert = left(() -> beneficios().canjear(102), UiMessage.Alert.class);
        assertDialog(alert, "Beneficio agotado", "Ya no quedan cupones de este beneficio.", "AGOTADO");
    }

    @Test
    public void limitReachedGivesAConfirmationWithTheServersTexts() throws Exception {
        // The first redemption of 103 must succeed (right). The second reaches the per-user limit
        // and comes back as a Confirmation.
        right(off(() -> beneficios().canjear(103)));
        UiMessage.Confirmation confirmation = left(() -> beneficios().canjear(103), UiMessage.Confirmation.class);
        assertDialog(confirmation, "Límite alcanzado", "Ya obtuviste este beneficio la cantidad máxima de veces.", "OBTENIDO");
    }

    @Test
    public void conflictWithMissingTextsFallsBackPerRule() throws Exception {
        // A title without codeDesc keeps the server's title but takes the default text and the
        // label "Agotado", as a Confirmation.
        UiMessage noCodeDesc = conflict("{\"title\": \"Sin cupo\", \"status\": 409}");
        assertTrue(noCodeDesc instanceof UiMessage.Confirmation);
        assertDialog(noCodeDesc, "Sin cupo", "Se excedio la cantidad maxima de canjes de este beneficio", "Agotado");
        // codeDesc CANJE_AGOTADO without a title gives an Alert whose title, text and label are
        // all fallbacks.
        UiMessage soldOut = conflict("{\"status\": 409, \"codeDesc\": \"CANJE_AGOTADO\"}");
        assertTrue(soldOut instanceof UiMessage.Alert);
        assertDialog(soldOut, "Beneficio Agotado", "Se agoto el beneficio", "Agotado");
    }

    @Test
    public void malformedConflictBodyGivesAMessage() throws Exception {
        // A body that is not JSON cannot be parsed, so the result is a plain Message whose text
        // mentions Json.
        UiMessage message = conflict("<html>409 Conflict</html>");
        assertTrue(message.getClass().getName(), message instanceof UiMessage.Message);
        assertTrue(((UiMessage.Message) message).getMensaje(), ((UiMessage.Message) message).getMensaje().contains("Json"));
    }
}
