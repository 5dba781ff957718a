/*
 * Boot tests against the seeded example covering saveAll, including a call that must fail,
 * RelationshipUtils field walking, bulk insert and update under the configured batch properties,
 * and patchAll over MockMvc with links, log output and the OpenAPI document. The @Transactional
 * tests roll back, but the patch test does not, so its requests see each other's changes.
 */
package org.dorvovia.sakuraboot.example;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.util.*;

import jakarta.persistence.*;
import org.dorvovia.sakuraboot.configuration.GlobalSpecification;
import org.dorvovia.sakuraboot.exceptions.BadRequestException;
import org.dorvovia.sakuraboot.util.RelationshipUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.*;
import org.springframework.test.web.servlet.*;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(properties = "spring.jpa.properties.hibernate.order_updates=false")
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class BulkExampleApplicationTests {

    @Autowired BookService service;
    @Autowired BookRepository books;
    @Autowired AuthorRepository authors;
    @Autowired EntityManager entityManager;
    @Autowired MockMvc mvc;

    @Test
    @Transactional
    void saveAllChecksRelationsThenSaves() {
        service.saveAll(List.of(new Book(null, "A", new Author()), new Book(null, "B", new Author())));
        // Three seeded authors plus the two cascaded with the new books give 5.
        assertEquals(5, authors.count());
        final Author stored = authors.findAll().get(0);
        // The call must fail as a whole: the book count stays at 5, so neither of its books is
        // stored.
        assertThrows(BadRequestException.class, () -> service.saveAll(List.of(new Book(), new Book(null, "C", stored))));
        assertEquals(5, books.count());
        assertEquals(List.of(), service.saveAll(List.of()));
    }

    /**
     * Not an entity; it only gives the reflection walk a collection relation and an inherited
     * single relation with known values.
     */
    static class Shelf extends Book {
        @OneToMany
        List<Author> shelved = List.of(new Author(1L, "a"));
        { setAuthor(new Author(2L, "b")); }
    }

    @Test
    void relationValuesAreCollectionElementsAndInheritedFields(@Autowired final GlobalSpecification spec) {
        final List<Object> seen = new ArrayList<>();
        RelationshipUtils.doWithRelationFields(new Shelf(), (field, value) -> seen.add(value), spec);
        // The subclass's own field comes before the inherited author field in the expected order.
        assertEquals(List.of(new Author(1L, "a"), new Author(2L, "b")), seen);
    }

    @Test
    @Transactional
    void bulkInsertAndUpdateUnderTheBulkProperties(@Autowired final EntityManagerFactory factory) {
        final Author author = authors.bulkInsert(List.of(new Author())).get(0);
        // The test expects the new author to stay managed and the new book to be detached,
        // matching the keep-context variant that only the author repository uses.
        assertTrue(author.getId() != null && entityManager.contains(author));
        final Book book = books.bulkInsert(List.of(new Book())).get(0);
        assertFalse(entityManager.contains(book));
        book.setTitle("B");
        books.bulkUpdate(List.of(book));
        assertEquals("B", books.findById(book.getId()).orElseThrow().getTitle());
        assertEquals("50", factory.getProperties().get("hibernate.jdbc.batch_size"));
        assertEquals("false", factory.getProperties().get("hibernate.order_updates"));
    }

    ResultActions patchBooks(final String type, final String json) throws Exception {
        // Single quotes become double quotes so the JSON can be written inside Java strings.
        return mvc.perform(patch("/books").contentType(type).content(json.replace('\'', '"')));
    }

    @Test
    void patchAllMergesStoresLinksAndIsDocumented(final CapturedOutput output) throws Exception {
        // Relies on the seeded books holding ids 1 to 3; the second element keeps its author and
        // gets a self link under /books.
        patchBooks("application/merge-patch+json", "[{'id':1,'title':'X'},{'id':2,'title':'Y'}]")
                .andExpect(jsonPath("$[1].author.id").value(2))
                .andExpect(jsonPath("$[1].links[0].href").value("http://localhost/books/2"));
        // Items without a title leave the titles set by the previous request, because null
        // properties are not copied.
        patchBooks("application/json", "[{'id':1},{'id':2}]").andExpect(content().json("[{'title':'X'},{'title':'Y'}]"));
        assertTrue(output.getOut().contains("End patchAll on BookController for @Logging"));
        // Id 3 is found but id 9 is not, so the call answers 404 and rolls back, leaving book 3 as
        // Ulysses.
        patchBooks("application/json", "[{'id':3,'title':'Z'},{'id':9}]").andExpect(status().isNotFound());
        assertEquals("Ulysses", books.findById(3L).orElseThrow().getTitle());
        mvc.perform(get("/v3/api-docs")).andExpect(jsonPath("$.paths./books.patch.summary").value("Update entities"))
                .andExpect(jsonPath("$.paths./books.patch.responses.200.description").value("Patch all entities"))
                .andExpect(jsonPath("$.paths./books.patch.responses.404").exists());
    }
}
