/*
 * Parses text into a Node tree. A Builder gathers handlers, block types, endpoints, interceptors
 * and an optional PolicyFactory, and the constructor merges handlers with block types once. Each
 * execute builds a fresh parsing policy, runs a new TreeParser over the text and passes the root
 * through the interceptors in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Pipeline orchestrating the whole parsing process
 *
 */
public class RequestPipeline {

    private final List<SettingsSubcomponentImpl> handlers;
    private final PolicyFactory settings;
    private final List<NodeInterceptor> interceptors;
    private final List<Endpoint> endpoints;

    private RequestPipeline(Builder builder) {
        this.handlers = TreeParser.combineHandlers(builder.handlers, builder.blockTypes);
        this.settings = builder.settings;
        // The pipeline keeps the builder's own list objects, not copies.
        this.interceptors = builder.interceptors;
        this.endpoints = builder.endpoints;

        // Built once here; the result is not kept
        buildPolicy();
    }

    /**
     * Without settings the endpoints go straight into DefaultParsingPolicy; otherwise they are
     * wrapped in an EndpointPolicy and the factory decides the policy.
     */
    private ParsingPolicy buildPolicy() {
        if (settings == null) {
            return new DefaultParsingPolicy(endpoints);
        }

        EndpointPolicy endpointPolicy = new EndpointPolicy(endpoints);
        return settings.create(endpointPolicy);
    }

    private Node applyInterceptors(Node node) {
        // Each interceptor gets the previous one's output, so list order matters and the last
        // result is returned.
        for (NodeInterceptor interceptor : interceptors) {
            node = interceptor.intercept(node);
        }
        return node;
    }

    public Node execute(String text) {
        ParsingPolicy policy = buildPolicy();
        Node root = new TreeParser(handlers, policy).parse(text);
        return applyInterceptors(root);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<SettingsSubcomponentImpl> handlers;
        private final List<Endpoint> endpoints;
        private final List<NodeInterceptor> interceptors;
        private Set<Class<? extends BlockElement>> blockTypes;
        private PolicyFactory settings;

        /**
         * A new builder starts with no settings, so unless that is changed, buildPolicy takes the
         * DefaultParsingPolicy path.
         */
        public Builder() {
            this.handlers = new ArrayList<>();
            this.endpoints = new ArrayList<>();
            this.interceptors = new ArrayList<>();
            this.blockTypes = TreeParser.defaultBlockTypes();
            this.settings = null;
        }

        public RequestPipeline build() {
            return new RequestPipeline(this);
        }

    }

    private class EndpointPolicy implements PolicyContext {
        private List<Endpoint> endpoints;

        EndpointPolicy(List<Endpoint> endpoints) {
            this.endpoints = endpoints;
        }
    }
}
