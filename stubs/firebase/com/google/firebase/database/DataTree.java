// Stand-in for Firebase Realtime Database (not served): the in-memory tree and its listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Values are kept as the database keeps them: maps of children (ordered as the database orders
 * keys), strings, longs, doubles and booleans; beans are written by their JSON field names.
 */
final class DataTree {

    /** Keys that read as 32-bit integers come first, in number order, then the rest as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    private static Map<String, Object> root = new TreeMap<>(KEY_ORDER);
    private static final List<Registration> registrations = new ArrayList<>();
    private static long lastPushTime;
    private static int pushCounter;

    private DataTree() {
    }

    /** A listener added at a path, with the value it last reported. */
    static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        Object lastValue;
        boolean active = true;

        Registration(DatabaseReference ref, ValueEventListener valueListener, ChildEventListener childListener) {
            this.ref = ref;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    static synchronized Map<String, Object> root() {
        return root;
    }

    static synchronized void reset() {
        root = new TreeMap<>(KEY_ORDER);
        for (Registration registration : registrations) {
            registration.active = false;
        }
        registrations.clear();
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String normalize(String path) {
        return String.join("/", split(path));
    }

    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        if (path == null) return segments;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    static Object get(Object node, List<String> segments) {
        for (String segment : segments) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /** Push keys start with the time, so they sort in the order they were made. */
    static synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            pushCounter++;
        } else {
            lastPushTime = now;
            pushCounter = 0;
        }
        // These keys are "-N" plus a zero-padded 13-digit millisecond time and a 5-digit
        // same-millisecond counter, unlike Firebase push IDs, which are 20 characters that mix the
        // time with random characters.
        return String.format("-N%013d%05d", now, pushCounter);
    }

    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return copy;
        }
        return value;
    }

    /** Turns what the app writes into stored form; ServerValue.TIMESTAMP becomes the time now. */
    static Object toStored(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return fromNumber((Number) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            // The timestamp placeholder is replaced with this device's clock at write time,
            // whereas Firebase resolves it on the server.
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return System.currentTimeMillis();
            Map<String, Object> stored = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object child = toStored(entry.getValue());
                if (child != null) stored.put(String.valueOf(entry.getKey()), child);
            }
            return stored.isEmpty() ? null : stored;
        }
        if (value instanceof Collection || value instanceof Object[]) {
            Collection<?> items = value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value);
            Map<String, Object> stored = new TreeMap<>(KEY_ORDER);
            int index = 0;
            for (Object item : items) {
                Object child = toStored(item);
                if (child != null) stored.put(String.valueOf(index), child);
                index++;
            }
            return stored.isEmpty() ? null : stored;
        }
        // Other objects go through Gson, which reads fields, including private ones, and ignores
        // getters and @PropertyName, unlike Firebase's own mapper, which works from public getters
        // and fields and honours its annotations.
        return fromJson(new Gson().toJsonTree(value));
    }

    private static Object fromNumber(Number number) {
        if (number instanceof Double || number instanceof Float) {
            double d = number.doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        if (number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return number.longValue();
        }
        String text = number.toString();
        return text.contains(".") || text.contains("e") || text.contains("E") ? fromNumber(Double.valueOf(text)) : (Object) Long.valueOf(text);
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isNumber()) return fromNumber(primitive.getAsNumber());
            return primitive.getAsString();
        }
        if (element.isJsonArray()) {
            List<Object> items = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) items.add(fromJson(item));
            return toStored(items);
        }
        JsonObject object = element.getAsJsonObject();
        Map<String, Object> stored = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            Object child = fromJson(entry.getValue());
            if (child != null) stored.put(entry.getKey(), child);
        }
        return stored.isEmpty() ? null : stored;
    }

    /** Writes a value (null removes) without telling listeners; empty parents are dropped. */
    @SuppressWarnings("unchecked")
    static synchronized void put(String path, Object value) {
        List<String> segments = split(path);
        Object stored = toStored(value);
        if (segments.isEmpty()) {
            root = stored instanceof Map ? (Map<String, Object>) stored : new TreeMap<String, Object>(KEY_ORDER);
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < segments.size() - 1; i++) {
            parents.add(node);
            Object next = node.get(segments.get(i));
            if (!(next instanceof Map)) {
                if (stored == null) return;
                next = new TreeMap<String, Object>(KEY_ORDER);
                node.put(segments.get(i), next);
            }
            node = (Map<String, Object>) next;
        }
        String last = segments.get(segments.size() - 1);
        if (stored == null) {
            node.remove(last);
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(segments.get(i));
                node = parents.get(i);
            }
        } else {
            node.put(last, stored);
        }
    }

    static synchronized Object read(String path) {
        return copy(get(root, split(path)));
    }

    static synchronized Registration register(DatabaseReference ref, ValueEventListener valueListener, ChildEventListener childListener) {
        Registration registration = new Registration(ref, valueListener, childListener);
        registration.lastValue = read(ref.getPath());
        registrations.add(registration);
        final Object value = registration.lastValue;
        if (valueListener != null) {
            deliverValue(registration, value);
        } else {
            String previous = null;
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    deliverChild(registration, "added", (String) entry.getKey(), entry.getValue(), previous);
                    previous = (String) entry.getKey();
                }
            }
        }
        return registration;
    }

    static synchronized void unregister(Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.valueListener == listener || registration.childListener == listener) {
                registration.active = false;
                registrations.remove(i);
            }
        }
    }

    /** After a write: each listener whose value changed hears of it. */
    static synchronized void notifyListeners() {
        for (Registration registration : new ArrayList<>(registrations)) {
            Object now = read(registration.ref.getPath());
            Object before = registration.lastValue;
            if (now == null ? before == null : now.equals(before)) continue;
            registration.lastValue = now;
            if (registration.valueListener != null) {
                deliverValue(registration, now);
                continue;
            }
            Map<?, ?> oldChildren = before instanceof Map ? (Map<?, ?>) before : new TreeMap<String, Object>();
            Map<?, ?> newChildren = now instanceof Map ? (Map<?, ?>) now : new TreeMap<String, Object>();
            for (Map.Entry<?, ?> entry : oldChildren.entrySet()) {
                if (!newChildren.containsKey(entry.getKey())) {
                    deliverChild(registration, "removed", (String) entry.getKey(), entry.getValue(), null);
                }
            }
            String previous = null;
            for (Map.Entry<?, ?> entry : newChildren.entrySet()) {
                String key = (String) entry.getKey();
                if (!oldChildren.containsKey(key)) {
                    deliverChild(registration, "added", key, entry.getValue(), previous);
                } else if (!oldChildren.get(key).equals(entry.getValue())) {
                    deliverChild(registration, "changed", key, entry.getValue(), previous);
                }
                previous = key;
            }
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void deliverValue(final Registration registration, final Object value) {
        post(new Runnable() {
            @Override
            public void run() {
                if (registration.active) {
                    registration.valueListener.onDataChange(new DataSnapshot(registration.ref, value));
                }
            }
        });
    }

    private static void deliverChild(final Registration registration, final String kind, String key, Object value, final String previous) {
        final DataSnapshot snapshot = new DataSnapshot(registration.ref.child(key), value);
        post(new Runnable() {
            @Override
            public void run() {
                // Only added, changed and removed events are ever delivered here: onChildMoved and
                // onCancelled are never called, while Firebase can report moves and calls
                // onCancelled when a listener is refused.
                if (!registration.active) return;
                if (kind.equals("added")) {
                    registration.childListener.onChildAdded(snapshot, previous);
                } else if (kind.equals("changed")) {
                    registration.childListener.onChildChanged(snapshot, previous);
                } else {
                    registration.childListener.onChildRemoved(snapshot);
                }
            }
        });
    }
}
