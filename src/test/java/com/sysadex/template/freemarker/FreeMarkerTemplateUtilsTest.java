/*
 * Tests the template helpers using one shared factory rooted at a location given relative to the
 * test package. Every test fetches templates through the private template helper, which calls
 * FreeMarkerTemplateUtils.getTemplate, so a failed lookup would break each test there. Errors are
 * expected as IllegalStateException whose message names the template and, when a file is written,
 * the output path.
 */
package com.sysadex.template.freemarker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import freemarker.template.Template;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FreeMarkerTemplateUtilsTest {

	/** Relative to com/sysadex/template/freemarker/ on the classpath. */
	private final FreeMarkerConfigurationFactory factory = new FreeMarkerConfigurationFactory("config/template/freemarker");

	/**
	 * JUnit injects a fresh empty directory for each test instance and deletes it afterwards, so
	 * result.txt never carries over between tests.
	 */
	@TempDir
	Path dir;

	@Test
	void configuresFromRelativeLocationAndRejectsNull() throws Exception {
		assertEquals("hello.ftl", factory.getConfiguration().getTemplate("hello.ftl").getName());
		// A null location must fail when the factory is constructed, not later when a template is
		// loaded.
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> new FreeMarkerConfigurationFactory(null));
		assertTrue(e.getMessage().startsWith("Cannot instantiate"));
	}

	@Test
	void getTemplateNamesMissingTemplate() {
		IllegalStateException e = assertThrows(IllegalStateException.class,
				() -> FreeMarkerTemplateUtils.getTemplate(factory, "missing.ftl"));
		assertTrue(e.getMessage().contains("missing.ftl"));
	}

	@Test
	void processTemplateWritesAndOverwritesFile() throws Exception {
		Path result = dir.resolve("result.txt");
		FreeMarkerTemplateUtils.processTemplate(template("hello.ftl"), result.toString(), Map.of("name", "World"));
		assertEquals("Hello World!", Files.readString(result));
		// Existing content longer than the new output checks that the file is truncated; only
		// "Plain" may remain.
		Files.writeString(result, "a longer existing content");
		FreeMarkerTemplateUtils.processTemplate(template("plain.ftl"), result.toString());
		assertEquals("Plain", Files.readString(result));
	}

	@Test
	void processTemplateWithoutModelFailsOnVariable() {
		String path = dir.resolve("result.txt").toString();
		IllegalStateException e = assertThrows(IllegalStateException.class,
				() -> FreeMarkerTemplateUtils.processTemplate(template("hello.ftl"), path));
		assertTrue(e.getMessage().contains("hello.ftl") && e.getMessage().contains(path));
		assertThrows(IllegalStateException.class,
				() -> FreeMarkerTemplateUtils.processTemplateIntoString(template("hello.ftl"), null));
	}

	@Test
	void processTemplateIntoString() {
		assertEquals("Hello World!",
				FreeMarkerTemplateUtils.processTemplateIntoString(template("hello.ftl"), Map.of("name", "World")));
	}

	private Template template(String name) {
		return FreeMarkerTemplateUtils.getTemplate(factory, name);
	}
}
