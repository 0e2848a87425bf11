/*
 * Feeds PayResult raw answer strings and checks the status and result it reads from inside the
 * braces after resultStatus= and result=.
 */
package com.dranevo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The Alipay answer that decides between paid (9000), pending (8000) and cancelled.
 */
public class PayTest {

	@Test
	public void statusAndResultAreReadApart() {
		PayResult r = new PayResult("resultStatus={9000};memo={处理成功};result={partner=\"2088\"&success=\"true\"}");
		assertEquals("9000", r.getResultStatus());
		assertEquals("partner=\"2088\"&success=\"true\"", r.getResult());
	}

	@Test
	public void cancelledPaymentHasNoResult() {
		PayResult r = new PayResult("resultStatus={6001};memo={用户中途取消};result={}");
		assertEquals("6001", r.getResultStatus());
		assertEquals("", r.getResult());
		// An answer with no resultStatus part leaves the status null rather than empty.
		assertNull(new PayResult("").getResultStatus());
	}
}
