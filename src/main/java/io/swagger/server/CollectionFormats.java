/*
 * Each class uses its own separator: a comma for CSVParams, a space for SSVParams, a tab for
 * TSVParams and a pipe for PIPESParams. The three subclasses reuse the list and constructors of
 * CSVParams and override only toString, and each toString calls join.
 */
package io.swagger.server;

import java.util.Arrays;
import java.util.List;

/**
 * Query values that carry a list: toString joins the items with the format's separator, which is
 * what Retrofit sends for the parameter.
 */
public class CollectionFormats {

    public static class CSVParams {
        /**
         * Protected so that the subclasses' toString can read it. It is null after the no-argument
         * constructor, and toString turns that case into an empty string.
         */
        protected List<String> params;

        public CSVParams() {
        }

        public CSVParams(List<String> params) {
            this.params = params;
        }

        public CSVParams(String... params) {
            // Arrays.asList gives a fixed-size view backed by the varargs array, so calling add or
            // remove on the list from getParams() throws UnsupportedOperationException.
            this.params = Arrays.asList(params);
        }

        public List<String> getParams() {
            return params;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }

        @Override
        public String toString() {
            return params == null ? "" : join(params, ",");
        }
    }

    public static class SSVParams extends CSVParams {
        public SSVParams() {
        }

        public SSVParams(List<String> params) {
            super(params);
        }

        public SSVParams(String... params) {
            super(params);
        }

        @Override
        public String toString() {
            return params == null ? "" : join(params, " ");
        }
    }

    public static class TSVParams extends CSVParams {
        public TSVParams() {
        }

        public TSVParams(List<String> params) {
            super(params);
        }

        public TSVParams(String... params) {
            super(params);
        }

        @Override
        public String toString() {
            return params == null ? "" : join(params, "\t");
        }
    }

    public static class PIPESParams extends CSVParams {
        public PIPESParams() {
        }

        public PIPESParams(List<String> params) {
            super(params);
        }

        public PIPESParams(String... params) {
            super(params);
        }

        @Override
        public String toString() {
            return params == null ? "" : join(params, "|");
        }
    }

    /**
     * Puts the separator only between items: ["a","b","c"] with "|" gives a|b|c. A single item
     * gives just that item, an empty list gives an empty string, and a null item is appended as
     * the text null.
     */
    static String join(List<String> items, String separator) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                out.append(separator);
            }
            out.append(items.get(i));
        }
        return out.toString();
    }
}
