/*
 * Base for end-to-end tests. It gives subclasses a TestRestTemplate aimed at the running app, a
 * JdbcTemplate on its database, and helpers to register accounts and send requests as them.
 * registrar returns a Conta holding the new id, the e-mail and a client that sends that user's
 * credentials; get and enviar then use that client. Tests depend on limparBanco having run first,
 * so ids restart at 1 and tables start empty.
 */
package br.com.qualaria.crescer.Anicrescer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs the whole application on a random port against the database anicrescer_test, emptied before
 * each test, and calls it over HTTP with real HTTP Basic credentials.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:postgresql://localhost:5432/anicrescer_test",
        "spring.jpa.hibernate.ddl-auto=create-drop"})
public abstract class ApiTestBase {

    // Every account from registrar shares this password, so its Basic credentials are its e-mail
    // plus SENHA.
    protected static final String SENHA = "senha123";

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    // One registered user as the tests see it. rest is a client derived from the shared one that
    // sends this user's credentials on every call.
    protected record Conta(Long id, String email, TestRestTemplate rest) {
    }

    @BeforeEach
    void limparBanco() {
        // RESTART IDENTITY makes the first user of each test get id 1, which lets tests use 999 as
        // an id that does not exist. CASCADE also empties tables that reference these.
        jdbcTemplate.execute("TRUNCATE comentario, postagem, amizade, usuario RESTART IDENTITY CASCADE");
    }

    /**
     * Registers nome with the e-mail nome.silva@anicrescer.test and returns a client that logs in as it.
     */
    protected Conta registrar(String nome) {
        String email = nome.toLowerCase() + ".silva@anicrescer.test";
        ResponseEntity<JsonNode> resposta = rest.postForEntity("/usuarios",
                Map.of("nome", nome, "email", email, "senha", SENHA, "apelido", nome + "zinho"), JsonNode.class);
        assertEquals(200, resposta.getStatusCodeValue());
        return new Conta(resposta.getBody().get("id").asLong(), email, rest.withBasicAuth(email, SENHA));
    }

    protected static JsonNode get(Conta conta, String url) {
        ResponseEntity<JsonNode> resposta = enviar(conta, HttpMethod.GET, url, null);
        assertEquals(200, resposta.getStatusCodeValue());
        return resposta.getBody();
    }

    // A null corpo sends no entity, as GET and the bodiless POST, PUT and DELETE calls need. Error
    // statuses come back as responses rather than exceptions, so callers can assert them.
    protected static ResponseEntity<JsonNode> enviar(Conta conta, HttpMethod metodo, String url, Object corpo) {
        return conta.rest().exchange(url, metodo, corpo == null ? null : new HttpEntity<>(corpo), JsonNode.class);
    }

    /**
     * Asserts a 400 whose message is the service's.
     */
    protected static void assertBadRequest(ResponseEntity<JsonNode> resposta, String mensagem) {
        assertEquals(400, resposta.getStatusCodeValue());
        // Reads the message field of the error body.
        assertEquals(mensagem, resposta.getBody().get("message").asText());
    }
}
