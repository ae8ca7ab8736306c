// stands in for the obfuscated barcode result; thin adapter over zxing's ParsedResult
package com.a.a.b.a;

import com.google.zxing.client.result.ParsedResult;

public class q {
	private final ParsedResult p;

	public q(ParsedResult p) {
		this.p = p;
	}

	// 显示文本
	public String a() {
		return p.getDisplayResult();
	}

	// 结果类型
	public r b() {
		return r.valueOf(p.getType().name());
	}
}
