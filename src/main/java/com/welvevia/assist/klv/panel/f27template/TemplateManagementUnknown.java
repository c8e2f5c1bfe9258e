/*
 * Fallback template management subclass marked @KeyUnknown. Its single @Rest field holds raw bytes
 * after the base fields.
 */
package com.welvevia.assist.klv.panel.f27template;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class TemplateManagementUnknown extends TemplateManagementFeature {
    @Rest(seq = 1)
    byte[] rest;
}
