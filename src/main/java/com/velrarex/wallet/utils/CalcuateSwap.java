/*
 * Quotes swaps against a constant-product pool in whole base units. BigInteger is used so that no
 * rounding enters before the slippage step. A JUSTBuilder is filled by its add methods in any
 * order. One of its two calc methods then reads the three amounts and the slippage and returns an
 * integer string. Missing or blank values count as zero, which makes either quote return "0".
 */
package com.velrarex.wallet.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Prices of a constant-product pool (JustSwap) that keeps a 0.3% fee, in base units.
 */
public final class CalcuateSwap {
    /**
     * 997 of every 1000 units paid in reach the pool; the rest is the fee.
     */
    private static final BigInteger FEE_KEPT = BigInteger.valueOf(997);
    private static final BigInteger FEE_BASE = BigInteger.valueOf(1000);

    private CalcuateSwap() {
    }

    /**
     * Collects the reserves of the side paid in and the side paid out, the amount, and the part
     * of the quote that is accepted (0.995 allows 0.5% slippage; 1 when not given).
     */
    public static class JUSTBuilder {
        private BigInteger inputReserve = BigInteger.ZERO;
        private BigInteger outputReserve = BigInteger.ZERO;
        private BigInteger amount = BigInteger.ZERO;
        private BigDecimal slippage = BigDecimal.ONE;

        public JUSTBuilder addInputReserve(String reserve) {
            inputReserve = toUnits(reserve);
            return this;
        }

        public JUSTBuilder addOutputReserve(String reserve) {
            outputReserve = toUnits(reserve);
            return this;
        }

        /** The amount paid in, or for the input-from-output quote, the amount wanted out. */
        public JUSTBuilder addInputAmount(String inputAmount) {
            amount = toUnits(inputAmount);
            return this;
        }

        public JUSTBuilder addSlippage(double accepted) {
            slippage = BigDecimal.valueOf(accepted);
            return this;
        }

        /**
         * What the amount paid in brings out, scaled down by the slippage: the least output to
         * accept. "0" for an empty pool.
         */
        public String calcTrxTokenOutputFromInput() {
            if (inputReserve.signum() <= 0 || outputReserve.signum() <= 0 || amount.signum() <= 0) {
                return "0";
            }
            // Worked numbers with both reserves at 1000 and an amount of 100: 99700 * 1000 /
            // (1000000 + 99700) floors to 90. Then 90 * 0.995 = 89.55, which is rounded down to
            // 89.
            BigInteger amountWithFee = amount.multiply(FEE_KEPT);
            BigInteger out = amountWithFee.multiply(outputReserve)
                    .divide(inputReserve.multiply(FEE_BASE).add(amountWithFee));
            return new BigDecimal(out).multiply(slippage).setScale(0, RoundingMode.DOWN).toPlainString();
        }

        /**
         * What must be paid in to bring out the wanted amount, scaled up by the slippage: the most
         * input to allow. "0" when the pool cannot give that much.
         */
        public String calcTrxTokenInputFromOutput() {
            if (inputReserve.signum() <= 0 || outputReserve.signum() <= 0 || amount.signum() <= 0
                    || amount.compareTo(outputReserve) >= 0) {
                return "0";
            }
            // With the same reserves and 100 wanted out: 1000 * 100 * 1000 / (900 * 997) floors to
            // 111. The added 1 makes up for that floor, giving 112. Dividing by 0.995 and rounding
            // up gives 113.
            BigInteger in = inputReserve.multiply(amount).multiply(FEE_BASE)
                    .divide(outputReserve.subtract(amount).multiply(FEE_KEPT))
                    .add(BigInteger.ONE);
            return new BigDecimal(in).divide(slippage, 0, RoundingMode.UP).toPlainString();
        }

        private static BigInteger toUnits(String value) {
            if (value == null || value.trim().isEmpty()) {
                return BigInteger.ZERO;
            }
            // Fractions are dropped toward zero, so "1.9" becomes 1. Text that is not a number
            // throws NumberFormatException.
            return new BigDecimal(value.trim()).setScale(0, RoundingMode.DOWN).toBigInteger();
        }
    }
}
