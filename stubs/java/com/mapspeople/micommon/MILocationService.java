package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" location service: reads the locations of the sources when
 * they are registered, follows their updates, and answers queries with the indexes of the matching locations, text matches first
 * (by how early the text occurs), then by nearness to the query point, then by sort order.
 */
public class MILocationService {
    private final Map<Integer, MILocation> store = new LinkedHashMap<>();
    private final List<MIGroup> groups = new ArrayList<>();
    private final MILocationsObserver observer = new MILocationsObserver() {
        @Override
        public void onLocationsUpdated(List<MILocation> locations, MILocationSource source) {
            synchronized (store) {
                for (MILocation l : locations) store.put(l.locationIndex, l);
            }
        }

        @Override
        public void onLocationsDeleted(List<Integer> locationIndexes, MILocationSource source) {
            synchronized (store) {
                for (Integer index : locationIndexes) store.remove(index);
            }
        }

        @Override
        public void onStatusChanged(MILocationSourceStatus status, MILocationSource source) { }
    };
    private List<MILocationSource> sources = new ArrayList<>();

    public static MILocationService create() { return new MILocationService(); }

    public void setGroups(List<MIGroup> newGroups) {
        groups.clear();
        groups.addAll(newGroups);
    }

    public void registerLocationSources(List<MILocationSource> newSources) {
        for (MILocationSource s : sources) s.removeLocationsObserver(observer);
        sources = new ArrayList<>(newSources);
        for (MILocationSource s : sources) s.addLocationsObserver(observer);
        synchronized (store) {
            store.clear();
            for (MILocationSource s : sources) {
                for (MILocation l : s.getLocations()) store.put(l.locationIndex, l);
            }
        }
    }

    public ArrayList<Integer> getLocations(MIQuery query, MIFilter filter) {
        List<MILocation> all;
        synchronized (store) {
            all = new ArrayList<>(store.values());
        }
        String text = query.text == null ? "" : query.text.trim().toLowerCase(Locale.ROOT);
        Map<MILocation, Integer> rank = new HashMap<>();
        for (MILocation l : all) {
            if (!filter.accepts(l)) continue;
            int r = text.isEmpty() ? 0 : textRank(l, query.properties, text);
            if (r >= 0) rank.put(l, r);
        }
        boolean near = query.near.getLat() != 0 || query.near.getLng() != 0;
        List<MILocation> hits = new ArrayList<>(rank.keySet());
        hits.sort((a, b) -> {
            int c = Integer.compare(rank.get(a), rank.get(b));
            if (c == 0 && near) c = Double.compare(distance(a, query), distance(b, query));
            if (c == 0) c = Integer.compare(a.sortOrder, b.sortOrder);
            return c != 0 ? c : Integer.compare(a.locationIndex, b.locationIndex);
        });
        ArrayList<Integer> result = new ArrayList<>();
        for (int i = Math.max(0, filter.skip); i < hits.size(); i++) {
            if (filter.take > 0 && result.size() >= filter.take) break;
            result.add(hits.get(i).locationIndex);
        }
        return result;
    }

    /** Position of the text in the best matching property or alias, -1 for no match. */
    private static int textRank(MILocation l, List<String> properties, String text) {
        int best = -1;
        for (MITextProperty p : l.properties) {
            if (p.getValue() == null || !(properties.isEmpty() || containsIgnoreCase(properties, p.getName()))) continue;
            best = better(best, p.getValue().toLowerCase(Locale.ROOT).indexOf(text));
        }
        if (l.aliases != null) {
            for (String alias : l.aliases) {
                if (alias != null) best = better(best, alias.toLowerCase(Locale.ROOT).indexOf(text));
            }
        }
        return best;
    }

    private static boolean containsIgnoreCase(List<String> names, String name) {
        for (String n : names) if (n.equalsIgnoreCase(name)) return true;
        return false;
    }

    private static int better(int a, int b) {
        if (a < 0) return b;
        return b < 0 ? a : Math.min(a, b);
    }

    private static double distance(MILocation l, MIQuery q) {
        double dLat = l.geometry.getPosition().getLat() - q.near.getLat();
        double dLng = (l.geometry.getPosition().getLng() - q.near.getLng()) * Math.cos(Math.toRadians(q.near.getLat()));
        return Math.hypot(dLat, dLng) + Math.abs(l.floorIndex - q.nearFloor);
    }
}
