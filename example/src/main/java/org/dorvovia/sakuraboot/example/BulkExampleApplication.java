/*
 * Runnable example that wires the library around Book and Author entities: BookService gets
 * saveAll and patchAll from the service interfaces, BookController exposes patching at /books, and
 * a startup runner stores three books with their authors. Both scans cover the whole
 * org.dorvovia.sakuraboot package tree, so the library's aspects and components are picked up
 * alongside the example.
 */
package org.dorvovia.sakuraboot.example;

import java.util.List;

import jakarta.persistence.*;
import lombok.*;
import org.dorvovia.sakuraboot.DataPresentation;
import org.dorvovia.sakuraboot.basic.api.relationship.annotations.Relationshipable;
import org.dorvovia.sakuraboot.bulk.api.business.services.*;
import org.dorvovia.sakuraboot.bulk.api.persistence.*;
import org.dorvovia.sakuraboot.bulk.api.presentation.controllers.PatchAllController;
import org.springframework.boot.*;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.*;

@SpringBootApplication(scanBasePackages = "org.dorvovia.sakuraboot")
@EnableJpaRepositories("org.dorvovia.sakuraboot")
public class BulkExampleApplication {

    public static void main(final String[] args) {
        SpringApplication.run(BulkExampleApplication.class, args);
    }

    @Bean
    CommandLineRunner seed(final BookService service) {
        // Each new author is persisted with its book through the PERSIST cascade on Book.author,
        // so startup stores three books and three authors.
        return args -> service.saveAll(List.of(new Book(null, "Dune", new Author(null, "Herbert")),
                new Book(null, "Emma", new Author(null, "Austen")),
                new Book(null, "Ulysses", new Author(null, "Joyce"))));
    }
}

@Entity
@Data
@NoArgsConstructor
@AllArgsConstructor
class Author implements DataPresentation<Long> {
    @Id
    @GeneratedValue
    private Long id;
    private String name;
}

@Entity
@Data
@NoArgsConstructor
@AllArgsConstructor
class Book implements DataPresentation<Long> {
    @Id
    @GeneratedValue
    private Long id;
    private String title;
    @ManyToOne(cascade = CascadeType.PERSIST)
    private Author author;
}

interface BookRepository extends JpaRepository<Book, Long>, BulkRepository<Book, Long> {
}

/**
 * Uses the keep-context variant; the tests expect authors to stay managed after bulkInsert while
 * books become detached.
 */
interface AuthorRepository extends JpaRepository<Author, Long>, BulkRepositoryKeepContext<Author, Long> {
}

@Service
@Relationshipable
@Getter
@RequiredArgsConstructor
class BookService implements SaveAllService<Book, Long>, PatchAllService<Book, Long> {
    private final BookRepository repository;
}

@RestController
@RequestMapping("/books")
@Getter
@RequiredArgsConstructor
class BookController implements PatchAllController<Book, Long, Book> {
    private final BookService service;
}
