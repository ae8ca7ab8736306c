// stands in for the obfuscated barcode result type enum; same constants as zxing's ParsedResultType
package com.a.a.b.a;

public enum r {
	ADDRESSBOOK, EMAIL_ADDRESS, PRODUCT, URI, TEXT, GEO, TEL, SMS, CALENDAR, WIFI, ISBN, VIN
}
