/*
 * STAND-IN for the app's backend API (BeneficiosApi, SignUpApi and the image assets), which can't
 * be had. Not the real service: a small HTTP server on 127.0.0.1 answering from the catalogue in
 * stubs/backend/data.json (see Catalogue.java) and from the request, with favourites, redemptions
 * and stock kept in memory per server instance. The user is the X-Email request header that the
 * app's AuthInterceptor sends.
 */
package stubs.backend;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    private static final String[] DIAS = {"lun", "mar", "mie", "jue", "vie", "sab", "dom"};
    private static final String[] DISPONIBLE = {"disponibleLun", "disponibleMar", "disponibleMie",
            "disponibleJue", "disponibleVie", "disponibleSab", "disponibleDom"};
    private static final Pattern ID = Pattern.compile("api/v1/beneficio/(favoritos/|locales/cercanos/|canjeados/)?(\\d+)");
    private static final String ASSETS = "public/v1/imagenes/assets/";

    private final HttpServer server;
    private final Catalogue data;
    private final Map<Integer, Integer> stock = new HashMap<>();
    /** email (lower case) -> idBeneficio */
    private final Map<String, Set<Integer>> favoritos = new HashMap<>();
    private final List<Canje> canjes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** One redemption; its id is the app's idBeneficioCanjeado. */
    private static final class Canje {
        long id, idUser;
        String email, codigo;
        Catalogue.Beneficio beneficio;
        Date solicitud, server, vencimiento;
    }

    /** Request bodies: the app's SearchFilter, BenefitRequest and VersionInfo. */
    private static final class SearchFilter {
        double latitud, longitud;
        List<String> tiposBeneficios;
        List<Integer> categoriasBeneficios;
        int distancia;
    }

    private static final class BenefitRequest {
        long idAgendaBeneficio;
        Date fechaHoraSolicitud;
    }

    private static final class VersionInfo {
        int versionActual;
    }

    /** An answer: status, content type and bytes. */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private BackendServer(HttpServer server, Catalogue data) {
        this.server = server;
        this.data = data;
        for (Catalogue.Beneficio b : data.beneficios) stock.put(b.idAgendaBeneficio, b.stock);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the catalogue Catalogue.load() finds. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, Catalogue.load());
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String email = ex.getRequestHeaders().getFirst("X-Email");
            email = email == null || email.trim().isEmpty() ? null : email.trim().toLowerCase(Locale.ROOT);
            reply = route(ex.getRequestMethod(), ex.getRequestURI().getPath().substring(1),
                    query(ex.getRequestURI().getRawQuery()), email, body);
        } catch (JsonParseException | IllegalArgumentException e) {
            reply = error(400, "Bad request: " + e);
        } catch (RuntimeException e) {
            reply = error(500, e.toString());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String method, String path, Map<String, String> query, String email, String body)
            throws IOException {
        switch (method + " " + path) {
            case "GET api/v1/beneficio/destacados": return json(200, destacados());
            case "POST api/v1/beneficio/cercanos": return json(200, cercanos(parse(body, SearchFilter.class), null));
            case "GET api/v1/beneficio/categorias": return json(200, data.categorias);
            case "GET api/v1/beneficio/tiposBeneficios": return json(200, data.tiposBeneficios);
            case "POST api/chequearVersion": return chequearVersion(parse(body, VersionInfo.class));
            default:
        }
        if (method.equals("GET") && path.startsWith(ASSETS)) return imagen("/" + path.substring(ASSETS.length()));
        Matcher m = ID.matcher(path);
        long id = m.matches() ? Long.parseLong(m.group(2)) : -1;
        String kind = !m.matches() ? null : m.group(1) == null ? "" : m.group(1);
        if (method.equals("GET") && "".equals(kind)) return beneficio(id, email);
        if (method.equals("GET") && "locales/cercanos/".equals(kind)) return locales(id, query);

        // The routes below are about the signed-in user.
        if (path.equals("api/authorize") || path.startsWith("api/v1/beneficio/favoritos")
                || path.startsWith("api/v1/beneficio/canje")) {
            if (email == null) return error(401, "X-Email header missing");
            if (usuario(email) == null) return error(403, "Unknown user " + email);
        }
        Catalogue.Usuario usuario = usuario(email);
        switch (method + " " + path) {
            case "POST api/authorize": return json(200, userData(usuario, email));
            case "POST api/v1/beneficio/favoritos":
                return json(200, cercanos(parse(body, SearchFilter.class), favoritos(email)));
            case "POST api/v1/beneficio/canjear/":
            case "POST api/v1/beneficio/canjear": return canjear(parse(body, BenefitRequest.class), email, usuario);
            case "POST api/v1/beneficio/canjeados": return json(200, canjeados(email));
            default:
        }
        if ("favoritos/".equals(kind) && (method.equals("PUT") || method.equals("DELETE"))) {
            if (data.beneficios.stream().noneMatch(b -> b.idBeneficio == id)) return error(404, "No benefit " + id);
            Set<Integer> mios = favoritos(email);
            if (method.equals("PUT")) mios.add((int) id); else mios.remove((int) id);
            return json(200, mios.size());
        }
        if (method.equals("GET") && "canjeados/".equals(kind)) return canjeado(id, email);
        return error(404, "No route " + method + " " + path);
    }

    // ---- benefits ------------------------------------------------------------------------------

    private List<Map<String, Object>> destacados() {
        List<Map<String, Object>> out = new ArrayList<>();
        data.beneficios.stream().filter(b -> b.destacado)
                .sorted(Comparator.comparingDouble((Catalogue.Beneficio b) -> b.pesoEnOrden).reversed())
                .forEach(b -> out.add(listado(b, primerLocal(b), null)));
        return out;
    }

    /**
     * Benefits with a store of their brand within distancia metres, with the nearest store's
     * address and distance, nearest first; leaves out the excluded types (by tipo) and categories.
     * soloIds: when not null, only those idBeneficio (the user's favourites).
     */
    private List<Map<String, Object>> cercanos(SearchFilter f, Set<Integer> soloIds) {
        List<Object[]> found = new ArrayList<>();
        for (Catalogue.Beneficio b : data.beneficios) {
            if (soloIds != null && !soloIds.contains(b.idBeneficio)) continue;
            if (f.tiposBeneficios != null && f.tiposBeneficios.contains(data.tipo(b.idTipoBeneficio).tipo)) continue;
            if (f.categoriasBeneficios != null && f.categoriasBeneficios.contains(b.idCategoria)) continue;
            Catalogue.Local nearest = null;
            double best = Double.MAX_VALUE;
            for (Catalogue.Local l : data.marca(b.idMarca).locales) {
                if (l.latitud == null || l.longitud == null) continue;
                double d = metros(f.latitud, f.longitud, l.latitud, l.longitud);
                if (d <= f.distancia && d < best) {
                    best = d;
                    nearest = l;
                }
            }
            if (nearest != null) found.add(new Object[]{b, nearest, best});
        }
        found.sort(Comparator.comparingDouble(o -> (Double) o[2]));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] o : found) out.add(listado((Catalogue.Beneficio) o[0], (Catalogue.Local) o[1], (Double) o[2]));
        return out;
    }

    /** GET beneficio/{idAgendaBeneficio}: the detail, with the user's esFavorito and tieneStock. */
    private Reply beneficio(long idAgenda, String email) {
        Catalogue.Beneficio b = data.beneficio(idAgenda);
        if (b == null) return error(404, "No benefit " + idAgenda);
        Catalogue.Marca marca = data.marca(b.idMarca);
        boolean tieneStock = stock.get(b.idAgendaBeneficio) > 0;
        Map<String, Object> dto = listado(b, primerLocal(b), null);
        dto.put("marcaEmail", marca.email);
        dto.put("marcaUrlWebsite", marca.urlWebsite);
        dto.put("marcaTelefono", marca.telefono);
        dias(b, dto);
        dto.put("detalle", b.detalle);
        dto.put("tieneStock", tieneStock);
        dto.put("esFavorito", email != null && favoritos(email).contains(b.idBeneficio));
        dto.put("labelBoton", tieneStock ? data.labelBotonCanjear : data.labelBotonAgotado);
        return json(200, dto);
    }

    /** GET locales/cercanos/{idAgendaBeneficio}: the brand's stores within distancia, nearest first. */
    private Reply locales(long idAgenda, Map<String, String> q) {
        Catalogue.Beneficio b = data.beneficio(idAgenda);
        if (b == null) return error(404, "No benefit " + idAgenda);
        double lat = numero(q, "latitud"), lon = numero(q, "longitud"), distancia = numero(q, "distancia");
        Catalogue.Marca marca = data.marca(b.idMarca);
        List<Catalogue.Local> cerca = new ArrayList<>();
        for (Catalogue.Local l : marca.locales) {
            if (l.latitud != null && l.longitud != null && metros(lat, lon, l.latitud, l.longitud) <= distancia) cerca.add(l);
        }
        cerca.sort(Comparator.comparingDouble(l -> metros(lat, lon, l.latitud, l.longitud)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalogue.Local l : cerca) {
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("idMarca", marca.idMarca);
            dto.put("marcaTitulo", marca.titulo);
            dto.put("marcaUrlImage", marca.urlImage);
            dto.put("direccion", l.direccion);
            dto.put("latitud", l.latitud);
            dto.put("longitud", l.longitud);
            out.add(dto);
        }
        return json(200, out);
    }

    // ---- redemptions ---------------------------------------------------------------------------

    /** A new redemption (CanjeDto), or 409 with a DialogContent when out of stock or over the limit. */
    private Reply canjear(BenefitRequest req, String email, Catalogue.Usuario usuario) {
        Catalogue.Beneficio b = data.beneficio(req.idAgendaBeneficio);
        if (b == null) return error(404, "No benefit " + req.idAgendaBeneficio);
        if (stock.get(b.idAgendaBeneficio) <= 0) return rechazo(data.canjeAgotado, "CANJE_AGOTADO");
        long mios = canjes.stream().filter(c -> c.email.equals(email) && c.beneficio == b).count();
        if (b.limitePorUsuario > 0 && mios >= b.limitePorUsuario) return rechazo(data.canjeExcedido, "CANJE_EXCEDIDO");
        stock.merge(b.idAgendaBeneficio, -1, Integer::sum);
        Canje c = new Canje();
        c.id = canjes.size() + 1;
        c.idUser = usuario.id;
        c.email = email;
        c.codigo = codigoNuevo();
        c.beneficio = b;
        c.server = new Date();
        c.solicitud = req.fechaHoraSolicitud != null ? req.fechaHoraSolicitud : c.server;
        c.vencimiento = new Date(c.server.getTime() + data.horasValidezCupon * 3_600_000L);
        canjes.add(c);
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("id", c.id);
        dto.put("idAgendaBeneficio", b.idAgendaBeneficio);
        dto.put("idUser", c.idUser);
        dto.put("userEmail", c.email);
        dto.put("codigoCanje", c.codigo);
        dto.put("fechaHoraRedencion", null); // set when the store burns the coupon
        dto.put("fechaHoraServer", c.server);
        dto.put("fechaHoraSolicitud", c.solicitud);
        dto.put("fechaHoraVencimiento", c.vencimiento);
        return json(200, dto);
    }

    private Reply rechazo(Catalogue.Mensaje m, String codeDesc) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("type", "about:blank");
        dto.put("title", m.title);
        dto.put("status", 409);
        dto.put("codeDesc", codeDesc);
        dto.put("labelBoton", m.labelBoton);
        dto.put("description", m.description);
        return json(409, dto);
    }

    /** The user's redemptions as listed benefits (BeneficioDto), newest first. */
    private List<Map<String, Object>> canjeados(String email) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = canjes.size() - 1; i >= 0; i--) {
            Canje c = canjes.get(i);
            if (!c.email.equals(email)) continue;
            Map<String, Object> dto = listado(c.beneficio, primerLocal(c.beneficio), null);
            dto.put("codigoCanje", c.codigo);
            dto.put("idBeneficioCanjeado", c.id);
            dto.put("fechaHoraSolicitud", c.solicitud);
            out.add(dto);
        }
        return out;
    }

    /** GET canjeados/{idBeneficioCanjeado}: the coupon (BeneficioCanjeado), 404 if not the user's. */
    private Reply canjeado(long id, String email) {
        for (Canje c : canjes) {
            if (c.id != id || !c.email.equals(email)) continue;
            Catalogue.Beneficio b = c.beneficio;
            Catalogue.Marca marca = data.marca(b.idMarca);
            Catalogue.Tipo tipo = data.tipo(b.idTipoBeneficio);
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("codigoCanje", c.codigo);
            dto.put("marcaUrlImage", marca.urlImage);
            dto.put("marcaTitulo", marca.titulo);
            dto.put("tituloLargo", b.tituloLargo);
            dto.put("tipoBeneficioBackgroundColor", tipo.backgroundColor);
            dto.put("tipoBeneficioTitulo", tipo.titulo);
            dto.put("imagenes", b.imagenes);
            dto.put("marcaTelefono", marca.telefono);
            dto.put("marcaUrlWebsite", marca.urlWebsite);
            dto.put("marcaEmail", marca.email);
            dto.put("idAgendaBeneficio", b.idAgendaBeneficio);
            dto.put("fechaHasta", b.fechaHasta);
            dias(b, dto);
            return json(200, dto);
        }
        return error(404, "No redemption " + id + " for " + email);
    }

    // ---- users and version ---------------------------------------------------------------------

    private Catalogue.Usuario usuario(String email) {
        if (email == null) return null;
        for (Catalogue.Usuario u : data.usuarios) if (u.email.equalsIgnoreCase(email)) return u;
        return data.usuarioPorDefecto;
    }

    /** The app's UserData. */
    private Map<String, Object> userData(Catalogue.Usuario u, String email) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("id", u.id);
        dto.put("email", email);
        dto.put("firstName", u.nombre);
        dto.put("lastName", u.apellido);
        dto.put("login", email);
        dto.put("langKey", "es");
        dto.put("activated", true);
        dto.put("mensajeBienvenida", u.mensajeBienvenida);
        dto.put("tituloBienvenida", u.tituloBienvenida);
        dto.put("puedeIngresar", u.puedeIngresar);
        return dto;
    }

    /** The app's AppUpdate: mandatory only when the data says so and the caller is older. */
    private Reply chequearVersion(VersionInfo v) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("ultimoVersionCode", data.version.ultimoVersionCode);
        dto.put("obligatoria", data.version.obligatoria && v.versionActual < data.version.ultimoVersionCode);
        return json(200, dto);
    }

    // ---- images --------------------------------------------------------------------------------

    /** A 32x32 PNG of one colour taken from the name, for image names the data uses; else 404. */
    private Reply imagen(String name) throws IOException {
        Set<String> known = new HashSet<>();
        data.marcas.forEach(m -> known.add(m.urlImage));
        data.categorias.forEach(c -> known.add(c.urlImage));
        data.tiposBeneficios.forEach(t -> known.add(t.urlImage));
        data.beneficios.forEach(b -> b.imagenes.forEach(i -> known.add(i.urlImage)));
        if (!known.contains(name)) return error(404, "No image " + name);
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return new Reply(200, "image/png", png.toByteArray());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The fields every benefit list item (BeneficioDto -> NearbyBenefit) carries. */
    private Map<String, Object> listado(Catalogue.Beneficio b, Catalogue.Local local, Double distancia) {
        Catalogue.Marca marca = data.marca(b.idMarca);
        Catalogue.Tipo tipo = data.tipo(b.idTipoBeneficio);
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("idAgendaBeneficio", b.idAgendaBeneficio);
        dto.put("idBeneficio", b.idBeneficio);
        dto.put("idMarca", marca.idMarca);
        dto.put("marcaTitulo", marca.titulo);
        dto.put("marcaUrlImage", marca.urlImage);
        dto.put("tituloLargo", b.tituloLargo);
        dto.put("tipoBeneficioTitulo", tipo.titulo);
        dto.put("direccion", local != null ? local.direccion : null);
        dto.put("distancia", distancia);
        dto.put("fechaDesde", b.fechaDesde);
        dto.put("fechaHasta", b.fechaHasta);
        dto.put("backgroundColor", tipo.backgroundColor);
        dto.put("charColor", tipo.charColor);
        dto.put("destacado", b.destacado);
        dto.put("imagenes", b.imagenes);
        dto.put("pesoEnOrden", b.pesoEnOrden);
        return dto;
    }

    private void dias(Catalogue.Beneficio b, Map<String, Object> dto) {
        for (int i = 0; i < DIAS.length; i++) dto.put(DISPONIBLE[i], b.dias != null && b.dias.contains(DIAS[i]));
    }

    private Catalogue.Local primerLocal(Catalogue.Beneficio b) {
        List<Catalogue.Local> locales = data.marca(b.idMarca).locales;
        return locales.isEmpty() ? null : locales.get(0);
    }

    private Set<Integer> favoritos(String email) {
        return favoritos.computeIfAbsent(email, e -> new HashSet<>());
    }

    private String codigoNuevo() {
        String letras = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) sb.append(letras.charAt(random.nextInt(letras.length())));
            if (canjes.stream().noneMatch(c -> c.codigo.contentEquals(sb))) return sb.toString();
        }
    }

    /** Haversine distance in metres. */
    static double metros(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_008.8 * Math.asin(Math.sqrt(a));
    }

    private static <T> T parse(String body, Class<T> type) {
        T value = Catalogue.GSON.fromJson(body, type);
        if (value == null) throw new IllegalArgumentException("empty body");
        return value;
    }

    private static double numero(Map<String, String> q, String name) {
        if (!q.containsKey(name)) throw new IllegalArgumentException("missing " + name);
        return Double.parseDouble(q.get(name));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8",
                Catalogue.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply error(int status, String title) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("status", status);
        dto.put("title", title);
        return json(status, dto);
    }
}
