// Part of the stand-in for the app's backend (not the real server): one endpoint under /api/NAME.
package com.melritix.standin;

/** Returns the reply's data (wrapped as code 0), or a Reply for its own code/msg; throws a Reply for an error. */
@FunctionalInterface
public interface Endpoint {
    Object handle(Req r) throws Reply;
}
