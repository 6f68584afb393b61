/*
 * Logging facade with level checks from trace to error, message methods for debug, info, warn and
 * error, and two methods that take an SLF4J Level: one tests it, one creates an event builder for
 * it.
 */
package unnamed;

import org.slf4j.event.Level;

public interface AppLogger {
  public boolean isTraceEnabled();

  public boolean isDebugEnabled();

  public void debug(String msg);

  public boolean isInfoEnabled();

  public void info(String msg);

  public void info(String format, Object arg);

  public void info(String msg, Throwable t);

  public boolean isWarnEnabled();

  public void warn(String format, Object arg1, Object arg2);

  public boolean isErrorEnabled();

  public void error(String format, Object... arguments);

  boolean isEnabledForLevel(Level level);

  LogEventBuilder makeLoggingEventBuilder(Level level);
}
