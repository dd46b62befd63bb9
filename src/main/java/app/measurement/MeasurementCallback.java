/*
 * Declares a marker interface with no methods in the measurement package.
 */
package app.measurement;

public interface MeasurementCallback {
}
