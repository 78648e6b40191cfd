package h.h.i;

import com.opencsv.validators.RowValidatorAggregator;

/** Adapter: the obfuscated RowValidatorAggregator name; it is opencsv's class. */
public class d extends RowValidatorAggregator {
}
