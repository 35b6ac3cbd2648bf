/*
 * Stand-in for the AMap cloud search SDK (its server replaced by stubs/' table files): the
 * detail of one row. The project asks for none, so it carries nothing.
 */
package com.amap.api.services.cloud;

public class CloudItemDetail {
}
