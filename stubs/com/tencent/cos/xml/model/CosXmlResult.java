package com.tencent.cos.xml.model;

/**
 * Part of the COS replacement: the answer to a request.
 */
public class CosXmlResult {
}
