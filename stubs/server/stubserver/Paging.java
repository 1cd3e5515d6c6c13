package stubserver;

import java.util.ArrayList;
import java.util.List;

/** One page of a list: pageSize rows from page currentPage (1-based); missing or bad values give page 1 of 10. */
public final class Paging {
    private Paging() {
    }

    public static <T> List<T> page(List<T> all, String pageSize, String currentPage) {
        int size = parse(pageSize, 10);
        int page = parse(currentPage, 1);
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }

    /** The number of pages of pageSize rows that total rows fill (at least 1). */
    public static int pages(int total, String pageSize) {
        int size = parse(pageSize, 10);
        return Math.max(1, (total + size - 1) / size);
    }

    private static int parse(String value, int fallback) {
        try {
            int n = Integer.parseInt(value);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
