/*
 * STAND-IN: part of a small replacement for the app's backend API (BeneficiosApi, SignUpApi and
 * the image assets), which can't be had. Not the real service: it serves the catalogue in
 * stubs/backend/data.json. This file is the shape of that data file.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;

/** The data file as read; server state (stock, favourites, redemptions) lives in BackendServer. */
final class Catalogue {

    /** The date format of the data file and of the app's Gson (AppModule). */
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).disableHtmlEscaping().create();

    List<Marca> marcas;
    List<Categoria> categorias;
    List<Tipo> tiposBeneficios;
    List<Beneficio> beneficios;
    List<Usuario> usuarios;
    /** Answer for emails not in usuarios; null: they get 403. */
    Usuario usuarioPorDefecto;
    Mensaje canjeAgotado;
    Mensaje canjeExcedido;
    String labelBotonCanjear;
    String labelBotonAgotado;
    int horasValidezCupon;
    Version version;

    static final class Marca {
        int idMarca;
        String titulo, urlImage, email, urlWebsite, telefono;
        List<Local> locales;
    }

    static final class Local {
        String direccion;
        Double latitud, longitud;
    }

    static final class Categoria {
        int id;
        String tituloCorto, tituloLargo, urlImage;
    }

    static final class Tipo {
        int id;
        String titulo, tipo, backgroundColor, charColor, urlImage;
        Double orden;
    }

    static final class Beneficio {
        int idAgendaBeneficio, idBeneficio, idMarca, idCategoria, idTipoBeneficio;
        String tituloLargo, detalle;
        Date fechaDesde, fechaHasta;
        /** Day keys: lun mar mie jue vie sab dom. */
        List<String> dias;
        List<Imagen> imagenes;
        /** limitePorUsuario: redemptions per user, 0 = no limit. */
        int stock, limitePorUsuario;
        boolean destacado;
        double pesoEnOrden;
    }

    static final class Imagen {
        int orden;
        String urlImage;
    }

    static final class Usuario {
        long id;
        String email, nombre, apellido, tituloBienvenida, mensajeBienvenida;
        boolean puedeIngresar;
    }

    /** The DialogContent texts of a 409. */
    static final class Mensaje {
        String title, description, labelBoton;
    }

    static final class Version {
        int ultimoVersionCode;
        boolean obligatoria;
    }

    Marca marca(int id) {
        for (Marca m : marcas) if (m.idMarca == id) return m;
        throw new IllegalStateException("data: no marca " + id);
    }

    Tipo tipo(int id) {
        for (Tipo t : tiposBeneficios) if (t.id == id) return t;
        throw new IllegalStateException("data: no tipo " + id);
    }

    Beneficio beneficio(long idAgendaBeneficio) {
        for (Beneficio b : beneficios) if (b.idAgendaBeneficio == idAgendaBeneficio) return b;
        return null;
    }

    /**
     * Reads the file named by the system property "samsungclub.backend.data", else
     * stubs/backend/data.json under the working directory, else that path on the classpath.
     */
    static Catalogue load() {
        Path file = Paths.get(System.getProperty("samsungclub.backend.data", "stubs/backend/data.json"));
        try (InputStream in = Files.exists(file) ? Files.newInputStream(file)
                : Catalogue.class.getClassLoader().getResourceAsStream("stubs/backend/data.json")) {
            if (in == null) throw new IllegalStateException("data file not found: " + file.toAbsolutePath());
            return read(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** Parses and checks that every benefit names a known brand, category and type. */
    static Catalogue read(Reader reader) {
        Catalogue c = GSON.fromJson(reader, Catalogue.class);
        for (Beneficio b : c.beneficios) {
            c.marca(b.idMarca);
            c.tipo(b.idTipoBeneficio);
            if (c.categorias.stream().noneMatch(cat -> cat.id == b.idCategoria)) {
                throw new IllegalStateException("data: no categoria " + b.idCategoria);
            }
        }
        return c;
    }
}
