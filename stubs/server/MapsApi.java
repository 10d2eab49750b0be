/*
 * Stand-in for the backend of the indoor maps SDK com.quadarix.core (not the real service), served by
 * EventServer under /maps/: the SDK's base URL network option (MPNetworkOptions.Builder.setBaseUrl,
 * "http://127.0.0.1:<port>/maps") sends the requests of all its hosts here, path and query kept.
 * Paths, as the SDK's requests form them:
 *   /                                  the SDK's latency probe of the backend URLs: {}
 *   /{key}/api                         gateway: backendUrls (this server) and a session token
 *   /sync/{kind}?solutionId={key}      the member {kind} of data/maps/{key}.json (venues, buildings,
 *                                      locations, categories, solutions, appconfig, dataset, graph ...)
 *   /{key}/api/directions/{graph}?origin=lat,lng,level&destination=lat,lng,level&mode=..&avoid=..
 *                                      the shortest path over that routing graph of the solution (the
 *                                      SDK's form: nodeData [lat, lng scaled by 1e7, level, ..], edgeData
 *                                      [[node ids along the edge], [values of edgeMapping's properties]],
 *                                      walked both ways), as one leg with a step for each stretch of
 *                                      one highway
 *   /{key}/api/distancematrix/{graph}?origins=..&destinations=..   (points joined by '|')
 *                                      shortest distances from each origin to each destination
 * Origin and destination join the nearest node on their level by a footway. Unknown keys, kinds and
 * graphs answer 404. EventServer compiles this file and hands in its JSON reading and writing.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public class MapsApi implements HttpHandler {
    /** Walking speed in metres a second. */
    private static final double SPEED = 1.2;

    private final Path dir;
    private final Function<String, Object> parse;
    private final Function<Object, String> write;
    private final AtomicLong sessions = new AtomicLong();

    public MapsApi(Path dir, Function<String, Object> parse, Function<Object, String> write) {
        this.dir = dir;
        this.parse = parse;
        this.write = write;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/maps".length());
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        Object answer = answer(path.split("/"), query, ex.getRequestHeaders().getFirst("Host"));
        byte[] body = write.apply(answer != null ? answer
                : Map.of("status", "NOT_FOUND", "error_message", "Not found: " + path)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer != null ? 200 : 404, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private Object answer(String[] p, Map<String, String> query, String host) throws IOException {
        if (p.length < 2) return Map.of();
        if (p[1].equals("sync") && p.length == 3) {
            Map<?, ?> solution = solution(query.get("solutionId"));
            return solution == null ? null : solution.get(p[2]);
        }
        Map<?, ?> solution = solution(p[1]);
        if (solution == null || p.length < 3 || !p[2].equals("api")) return null;
        if (p.length == 3)
            return Map.of("backendUrls", List.of("http://" + host), "sessionToken", "session-" + sessions.incrementAndGet(), "authRequired", false);
        Map<?, ?> graph = null;
        for (Object g : (List<?>) solution.get("graph")) if (p.length == 5 && p[4].equals(((Map<?, ?>) g).get("graphId"))) graph = (Map<?, ?>) g;
        if (graph == null) return null;
        Set<String> avoid = Set.of(query.getOrDefault("avoid", "").split(","));
        if (p[3].equals("directions")) return directions(solution, graph, point(query.get("origin")), point(query.get("destination")),
                query.getOrDefault("mode", "walking").toUpperCase(), avoid);
        if (p[3].equals("distancematrix")) return matrix(graph, query.get("origins").split("\\|"), query.get("destinations").split("\\|"), avoid);
        return null;
    }

    private Map<?, ?> solution(String key) throws IOException {
        Path file = dir.resolve(key + ".json");
        return key != null && Files.isRegularFile(file) ? (Map<?, ?>) parse.apply(Files.readString(file)) : null;
    }

    private Object directions(Map<?, ?> solution, Map<?, ?> graph, double[] from, double[] to, String mode, Set<String> avoid) {
        List<Object[]> path = shortestPath(graph, from, to, avoid);
        if (path == null)
            return Map.of("status", "ZERO_RESULTS", "error_message", "No route between origin and destination", "routes", List.of());
        List<Object> steps = new ArrayList<>();
        List<Object> geometry = null;
        String highway = null;
        double stepMetres = 0, metres = 0;
        for (int i = 1; i < path.size(); i++) {
            double[] a = (double[]) path.get(i - 1)[0], b = (double[]) path.get(i)[0];
            if (metres(a, b) < 0.01) continue;
            if (!path.get(i)[1].equals(highway)) {
                if (geometry != null) steps.add(step(geometry, highway, stepMetres, mode));
                highway = (String) path.get(i)[1];
                geometry = new ArrayList<>(List.of(coordinate(solution, a)));
                stepMetres = 0;
            }
            geometry.add(coordinate(solution, b));
            stepMetres += metres(a, b);
            metres += metres(a, b);
        }
        if (geometry != null) steps.add(step(geometry, highway, stepMetres, mode));
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("start_location", coordinate(solution, from));
        leg.put("end_location", coordinate(solution, to));
        leg.put("distance", distance(metres));
        leg.put("duration", duration(metres));
        leg.put("steps", steps);
        return Map.of("status", "OK", "routes", List.of(Map.of("legs", List.of(leg), "summary", "", "warnings", List.of())));
    }

    private Object matrix(Map<?, ?> graph, String[] origins, String[] destinations, Set<String> avoid) {
        List<Object> rows = new ArrayList<>();
        for (String origin : origins) {
            List<Object> elements = new ArrayList<>();
            for (String destination : destinations) {
                List<Object[]> path = shortestPath(graph, point(origin), point(destination), avoid);
                double metres = 0;
                for (int i = 1; path != null && i < path.size(); i++) metres += metres((double[]) path.get(i - 1)[0], (double[]) path.get(i)[0]);
                elements.add(path == null ? Map.of("status", "ZERO_RESULTS")
                        : Map.of("status", "OK", "distance", distance(metres), "duration", duration(metres)));
            }
            rows.add(Map.of("elements", elements));
        }
        return Map.of("status", "OK", "origin_addresses", List.of(origins), "destination_addresses", List.of(destinations), "rows", rows);
    }

    /** The points of the shortest path from one point to the other, each as {point, highway that leads to it}; null when there is none. */
    private static List<Object[]> shortestPath(Map<?, ?> graph, double[] from, double[] to, Set<String> avoid) {
        Map<Object, double[]> nodes = new HashMap<>();
        List<?> nodeData = (List<?>) graph.get("nodeData");
        for (int i = 0; i < nodeData.size(); i++) {
            List<?> node = (List<?>) nodeData.get(i);
            nodes.put((long) i, new double[]{num(node.get(0)) * 1e-7, num(node.get(1)) * 1e-7, num(node.get(2))});
        }
        Map<?, ?> mapping = (Map<?, ?>) graph.get("edgeMapping");
        int highway = ((List<?>) mapping.get("properties")).indexOf("highway");
        List<?> highways = (List<?>) ((List<?>) mapping.get("values")).get(highway);
        Map<Object, Map<Object, String>> links = new HashMap<>();
        for (Object e : (List<?>) graph.get("edgeData")) {
            List<?> ids = (List<?>) ((List<?>) e).get(0);
            String way = (String) highways.get((int) num(((List<?>) ((List<?>) e).get(1)).get(highway)));
            if (avoid.contains(way)) continue;
            for (int k = 1; k < ids.size(); k++) {
                links.computeIfAbsent(ids.get(k - 1), n -> new HashMap<>()).put(ids.get(k), way);
                links.computeIfAbsent(ids.get(k), n -> new HashMap<>()).put(ids.get(k - 1), way);
            }
        }
        Object origin = new Object(), destination = new Object();
        Object[] nearest = new Object[2];
        for (Object id : links.keySet())
            for (int k = 0; k < 2; k++) {
                double[] at = k == 0 ? from : to;
                if (nodes.get(id)[2] == at[2] && (nearest[k] == null || metres(at, nodes.get(id)) < metres(at, nodes.get(nearest[k])))) nearest[k] = id;
            }
        if (nearest[0] == null || nearest[1] == null) return null;
        for (Object[] end : new Object[][]{{origin, from, nearest[0]}, {destination, to, nearest[1]}}) {
            nodes.put(end[0], (double[]) end[1]);
            links.computeIfAbsent(end[0], k -> new HashMap<>()).put(end[2], "footway");
            links.get(end[2]).put(end[0], "footway");
        }
        Map<Object, Double> best = new HashMap<>(Map.of(origin, 0.0));
        Map<Object, Object> previous = new HashMap<>();
        Set<Object> done = new java.util.HashSet<>();
        while (!done.contains(destination)) {
            Object next = null;
            for (Object id : best.keySet()) if (!done.contains(id) && (next == null || best.get(id) < best.get(next))) next = id;
            if (next == null) return null;
            done.add(next);
            for (Map.Entry<Object, String> link : links.get(next).entrySet()) {
                double d = best.get(next) + metres(nodes.get(next), nodes.get(link.getKey()));
                if (d < best.getOrDefault(link.getKey(), Double.MAX_VALUE)) {
                    best.put(link.getKey(), d);
                    previous.put(link.getKey(), next);
                }
            }
        }
        List<Object[]> path = new ArrayList<>();
        for (Object at = destination; at != null; at = previous.get(at))
            path.add(0, new Object[]{nodes.get(at), previous.containsKey(at) ? links.get(at).get(previous.get(at)) : null});
        return path;
    }

    private static Map<String, Object> step(List<Object> geometry, String highway, double metres, String mode) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("distance", distance(metres));
        step.put("duration", duration(metres));
        step.put("start_location", geometry.get(0));
        step.put("end_location", geometry.get(geometry.size() - 1));
        step.put("geometry", geometry);
        step.put("highway", highway);
        step.put("travel_mode", mode);
        return step;
    }

    /** A route point with the name of its floor in the solution's buildings. */
    private static Map<String, Object> coordinate(Map<?, ?> solution, double[] p) {
        Map<String, Object> c = new LinkedHashMap<>(Map.of("lat", p[0], "lng", p[1], "zLevel", p[2]));
        for (Object building : (List<?>) solution.get("buildings")) {
            Object floor = ((Map<?, ?>) ((Map<?, ?>) building).get("floors")).get(String.valueOf((long) p[2]));
            if (floor != null) c.put("floor_name", ((Map<?, ?>) floor).get("name"));
        }
        return c;
    }

    private static Map<String, Object> distance(double metres) {
        return Map.of("text", Math.round(metres) + " m", "value", (double) Math.round(metres));
    }

    private static Map<String, Object> duration(double metres) {
        long seconds = Math.round(metres / SPEED);
        return Map.of("text", Math.max(1, Math.round(seconds / 60.0)) + " min", "value", (double) seconds);
    }

    /** "lat,lng,level" as {lat, lng, level}. */
    private static double[] point(String text) {
        String[] v = text.split(",");
        return new double[]{Double.parseDouble(v[0]), Double.parseDouble(v[1]), v.length > 2 ? Double.parseDouble(v[2]) : 0};
    }

    /** Metres between two points, flat over the short distances of a venue; a level step of 10 is a storey of 4 m. */
    private static double metres(double[] a, double[] b) {
        double north = (b[0] - a[0]) * 111_320, east = (b[1] - a[1]) * 111_320 * Math.cos(Math.toRadians(a[0])), up = (b[2] - a[2]) * 0.4;
        return Math.sqrt(north * north + east * east + up * up);
    }

    private static double num(Object o) {
        return ((Number) o).doubleValue();
    }
}
