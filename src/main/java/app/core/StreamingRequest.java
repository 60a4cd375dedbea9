/*
 * Request whose body is written through an okio Sink and that can be aborted.
 */
package app.core;

import java.io.IOException;

import okio.Sink;

public interface StreamingRequest {
  Sink body() throws IOException;

  void abort();
}
