package h.h.i;

import com.opencsv.validators.LineValidatorAggregator;

/** Adapter: the obfuscated LineValidatorAggregator name; it is opencsv's class. */
public class b extends LineValidatorAggregator {
}
